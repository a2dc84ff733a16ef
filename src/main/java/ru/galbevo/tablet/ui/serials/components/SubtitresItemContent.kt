/*
 * Draws one subtitle row of a lazy list for each index. It looks up the entry and remembers a
 * click lambda bound to it. The row is marked selected when the entry's flag equals the current
 * flag.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class SubtitresItemContent(
    private val items: List<SubTitre>,
    private val currentSubtitres: Boolean?,
    private val onClickTitres: (SubTitre) -> Unit
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val titre = items[index]
        // The click handler is remembered per listener and item
        val onClick = remember(onClickTitres, titre) {
            { onClickTitres(titre) }
        }
        // Null equals null here, so a null current flag selects the entries whose flag is also
        // null.
        ItemFilter(titre.name, currentSubtitres == titre.isSubTitres, onClick)
    }
}
