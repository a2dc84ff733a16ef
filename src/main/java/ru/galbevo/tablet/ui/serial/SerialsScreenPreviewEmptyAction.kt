/*
 * A no-op callback: every call does nothing and returns Unit.
 */
package ru.galbevo.tablet.ui.serial

internal object SerialsScreenPreviewEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
