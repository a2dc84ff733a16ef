/*
 * Supplies the Navigation content for the auth entry screen. It gives AuthScreen three callbacks:
 * the first pushes "authByMail", the second does nothing, and the third forwards each clicked URL
 * to ProfileViewModel.onClickUrl.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ru.galbevo.tablet.ui.profile.ProfileViewModel

/** [AuthScreen] content lambda for Navigation. */
internal class AuthScreenContent(
    private val navController: NavHostController,
    private val profileViewModel: ProfileViewModel,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        AuthScreen(
            AuthByMailOpen(navController),
            AuthScreenNoOp,
            AuthScreenUrlClick(profileViewModel),
        )
    }
}
