/*
 * Supplies the composable content for a navigation destination that shows the new-password-sending
 * screen, whose next action returns to the mail login route.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import ru.galbevo.tablet.ui.profile.auth_block.NewPasswordIsSendingScreen

internal fun NavigationAuthScreensRoute(
    navController: NavHostController
): @Composable (NavBackStackEntry) -> Unit = {
    NewPasswordIsSendingScreen(
        onNext = {
            // Return to the mail login screen, dropping the back stack above it
            navController.navigate("authByMail") {
                // Popping authByMail inclusively removes its old entry, so navigating leaves one
                // fresh copy rather than stacking duplicates.
                popUpTo("authByMail") {
                    inclusive = true
                }
            }
        }
    )
}
