/*
 * Wraps a Boolean MutableState as a callback that inverts it.
 */
package ru.galbevo.tablet.ui.profile.auth_block

import androidx.compose.runtime.MutableState

// Toggles password visibility.
internal class PasswordVisibilityToggle(
    private val isHiddenDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Each call negates the current value, so two calls restore the original.
        isHiddenDelegate.value = !isHiddenDelegate.value
    }
}
