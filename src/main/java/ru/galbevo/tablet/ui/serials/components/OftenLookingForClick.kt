/*
 * Binds one serial to the click handler, so a no-argument click callback reports which serial was
 * tapped.
 */
package ru.galbevo.tablet.ui.serials.components

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

internal class OftenLookingForClick(
    private val onClick: (model: SerialModelUI) -> Unit,
    private val item: SerialModelUI,
) : () -> Unit {

    override fun invoke() {
        onClick(
            item
        )
    }
}
