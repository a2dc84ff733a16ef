/*
 * Accepts a serial and does nothing, for places needing a serial callback.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

import ru.galbevo.tablet.domain.serial.model.SerialModelUI

internal object NewsArticlePreviewPortraitInfoClick : (SerialModelUI) -> Unit {
    override fun invoke(serial: SerialModelUI) {}
}
