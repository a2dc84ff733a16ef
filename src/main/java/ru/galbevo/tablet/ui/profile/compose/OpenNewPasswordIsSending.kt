package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigate from ForgotPasswordScreen to the "newPasswordIsSending" route. */
internal class OpenNewPasswordIsSending(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // No popUpTo is set, so the forgot-password screen stays below on the stack.
        navController.navigate("newPasswordIsSending")
    }
}
