/*
 * No-argument action that calls the view model's onClickFavoriteSerial each time it runs.
 */
package ru.galbevo.tablet.ui.serial

internal class FavoriteSerialAction(private val viewModel: SerialViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickFavoriteSerial()
    }
}
