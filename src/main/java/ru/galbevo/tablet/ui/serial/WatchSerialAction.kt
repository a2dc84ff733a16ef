/*
 * No-argument action that calls the view model's onClickWatchSerial each time.
 */
package ru.galbevo.tablet.ui.serial

internal class WatchSerialAction(private val viewModel: SerialViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickWatchSerial()
    }
}
