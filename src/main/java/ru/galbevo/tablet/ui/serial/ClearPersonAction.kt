/*
 * Calls the view model's onClickPerson with null, so no person is passed.
 */
package ru.galbevo.tablet.ui.serial

internal class ClearPersonAction(private val viewModel: SerialViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onClickPerson(null)
    }
}
