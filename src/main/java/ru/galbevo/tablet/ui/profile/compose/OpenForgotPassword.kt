/*
 * A callback that pushes the "forgotPassword" destination onto the held controller's back stack.
 */
package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigate from AuthPasswordScreen forgot action. */
internal class OpenForgotPassword(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Throws IllegalArgumentException if no destination in the graph has this route.
        navController.navigate("forgotPassword")
    }
}
