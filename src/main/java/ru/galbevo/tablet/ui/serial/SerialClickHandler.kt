/*
 * Passes the clicked serial to the view model's onClickSerial unchanged.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

internal class SerialClickHandler(private val viewModel: SerialViewModel) : (SerialModelUI) -> Unit {
    override fun invoke(serial: SerialModelUI) {
        viewModel.onClickSerial(serial)
    }
}
