package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigate from AuthByMailScreen to password step. */
internal class OpenAuthPassword(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Pushed above the mail step, so going back returns to mail entry.
        navController.navigate("authPassword")
    }
}
