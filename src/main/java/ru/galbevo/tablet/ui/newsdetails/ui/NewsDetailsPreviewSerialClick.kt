/*
 * Accepts a serial id and ignores it, acting as an empty id callback.
 */
package ru.galbevo.tablet.ui.newsdetails.ui

internal object NewsDetailsPreviewSerialClick : (Int) -> Unit {
    override fun invoke(serialId: Int) {}
}
