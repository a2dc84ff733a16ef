/*
 * Builds the lazy-grid item content lambda that renders the menu entry at a grid index, which must
 * lie within items, and forwards clicked TypeProfileDialog values to onMenuClick.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.galbevo.tablet.ui.profile.TypeProfileDialog

internal fun ProfileMenuItemContent(
    items: List<ProfileMenuItems>,
    onMenuClick: (TypeProfileDialog) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    ItemProfileMenu(
        profileMenuItems = items[index],
        onClick = remember(onMenuClick) { { it: TypeProfileDialog -> onMenuClick(it) } }
    )
}
