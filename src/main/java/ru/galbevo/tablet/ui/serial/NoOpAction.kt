/*
 * Singleton function that does nothing, with the same body as EmptyAction.
 */
package ru.galbevo.tablet.ui.serial

internal object NoOpAction : () -> Unit { override fun invoke() = Unit }
