/*
 * Supplies the Navigation content for the SMS code step. It passes the auth view model to
 * CodeFromSMSScreen, with a callback that pushes "SayMyName" on the held controller.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galbevo.tablet.ui.profile.auth_block.AuthViewModel
import ru.galbevo.tablet.ui.profile.auth_block.CodeFromSMSScreen

/** [CodeFromSMSScreen] content lambda for Navigation. */
internal class CodeFromSmsScreenHost(
    private val viewModel: AuthViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // This is the same route the password step reaches through OpenSayMyName.
        CodeFromSMSScreen(
            viewModel,
            OpenSayMyNameFromSms(navController),
        )
    }
}
