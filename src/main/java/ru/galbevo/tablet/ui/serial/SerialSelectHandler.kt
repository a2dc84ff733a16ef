/*
 * Calls onClickSerial with the given serial, the same call that SerialClickHandler makes.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

internal class SerialSelectHandler(private val viewModel: SerialViewModel) : (SerialModelUI) -> Unit {
    override fun invoke(serial: SerialModelUI) {
        viewModel.onClickSerial(serial)
    }
}
