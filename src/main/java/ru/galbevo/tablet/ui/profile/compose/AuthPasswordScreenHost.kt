/*
 * Supplies the Navigation content for the password step. It passes the held auth view model to
 * AuthPasswordScreen, along with two callbacks that both wrap the same controller.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galbevo.tablet.ui.profile.auth_block.AuthPasswordScreen
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel

/** [AuthPasswordScreen] content lambda for Navigation. */
internal class AuthPasswordScreenHost(
    private val viewModel: AuthViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Argument order matters: the second argument pushes "SayMyName" and the third pushes
        // "forgotPassword".
        AuthPasswordScreen(
            viewModel,
            OpenSayMyName(navController),
            OpenForgotPassword(navController),
        )
    }
}
