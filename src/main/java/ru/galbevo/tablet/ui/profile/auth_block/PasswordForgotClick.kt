/*
 * Function object whose every invocation forwards to the supplied onClickForgot callback.
 */
package ru.galbevo.tablet.ui.profile.auth_block

internal class PasswordForgotClick(
    private val onClickForgot: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClickForgot()
    }
}
