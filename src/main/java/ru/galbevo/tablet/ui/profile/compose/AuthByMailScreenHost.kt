/*
 * Supplies the Navigation content for the mail sign-in step. It holds the auth view model and nav
 * controller, and passes both to AuthByMailScreen, with the controller wrapped as the next-step
 * callback.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galbevo.tablet.ui.profile.auth_block.AuthByMailScreen
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel

/** [AuthByMailScreen] content lambda for Navigation. */
internal class AuthByMailScreenHost(
    private val viewModel: AuthViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The controller is wrapped in OpenAuthPassword, so the screen's callback pushes
        // "authPassword".
        AuthByMailScreen(
            viewModel,
            OpenAuthPassword(navController),
        )
    }
}
