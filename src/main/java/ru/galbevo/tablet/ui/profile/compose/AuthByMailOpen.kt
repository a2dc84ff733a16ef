package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigates from [AuthScreen] to the "authByMail" route. */
internal class AuthByMailOpen(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Pushes onto the back stack; navigate throws if no destination has this route.
        navController.navigate("authByMail")
    }
}
