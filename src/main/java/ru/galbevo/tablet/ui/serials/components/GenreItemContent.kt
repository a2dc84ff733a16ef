/*
 * Renders one row of a lazy genre list by index. It finds the genre, marks it selected when its id
 * matches the current genre, and passes ItemFilter a bound click callback.
 */
package ru.galbevo.tablet.ui.serials.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.galbevo.tablet.domain.serial.model.GenreModelUI

class GenreItemContent(
    private val items: List<GenreModelUI>,
    private val currentGenre: GenreModelUI,
    private val onClickGenre: (model: GenreModelUI) -> Unit,
    private val dirty: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val genre = items[index]
        val name = genre.name
        val isCurrentItem = currentGenre.id == genre.id
        // remember keeps one callback object across recompositions until the handler or the genre
        // changes, which gives ItemFilter a stable onClick.
        val calback = remember(onClickGenre, genre) {
            GenreFilterClick(
                onClickGenre = onClickGenre,
                item = genre
            )
        }
        ItemFilter(
            name = name,
            isSelect = isCurrentItem,
            onClick = calback
        )
    }

}
