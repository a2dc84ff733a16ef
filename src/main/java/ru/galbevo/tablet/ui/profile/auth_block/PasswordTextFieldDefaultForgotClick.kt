package ru.galbevo.tablet.ui.profile.auth_block

// Default no-op click handler for PasswordTextField.
internal object PasswordTextFieldDefaultForgotClick : () -> Unit {
    /**
     * Holds no state, so one shared instance serves as every default handler.
     */
    override fun invoke() {
    }
}
