/*
 * Singleton no-argument function that does nothing and returns Unit.
 */
package ru.galbevo.tablet.ui.serial

internal object EmptyAction : () -> Unit { override fun invoke() = Unit }
