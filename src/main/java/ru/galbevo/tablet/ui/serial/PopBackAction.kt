/*
 * Wraps the onPopBack callback as a no-argument function object and calls it.
 */
package ru.galbevo.tablet.ui.serial

internal class PopBackAction(private val onPopBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPopBack()
    }
}
