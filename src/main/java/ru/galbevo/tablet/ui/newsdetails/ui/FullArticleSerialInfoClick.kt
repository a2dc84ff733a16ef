/*
 * Wraps a callback that takes a serial, plus one serial, into a no-argument click action.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

internal class FullArticleSerialInfoClick(
    private val onClickSerialInfo: ((SerialModelUI) -> Unit),
    private val serial: SerialModelUI
) : () -> Unit {
    override fun invoke() = onClickSerialInfo(serial)
}
