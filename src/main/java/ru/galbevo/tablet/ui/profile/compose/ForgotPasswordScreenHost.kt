/*
 * Supplies the Navigation content for the forgotten-password step. ForgotPasswordScreen gets the
 * auth view model and a callback that pushes "newPasswordIsSending".
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel
import ru.galbevo.tablet.ui.profile.auth_block.ForgotPasswordScreen

/** [ForgotPasswordScreen] content lambda for Navigation. */
internal class ForgotPasswordScreenHost(
    private val viewModel: AuthViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The view model is passed through, not created here, so its lifetime is set by whoever
        // builds this host.
        ForgotPasswordScreen(
            viewModel,
            OpenNewPasswordIsSending(navController),
        )
    }
}
