/*
 * Binds one genre to the click handler, so a no-argument click callback reports which genre was
 * tapped.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.GenreModelUI

internal class GenreFilterClick(
    private val onClickGenre: (GenreModelUI) -> Unit,
    private val item: GenreModelUI,
) : () -> Unit {

    override fun invoke() {
        onClickGenre(
            item
        )
    }
}
