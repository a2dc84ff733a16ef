package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigate from AuthPasswordScreen to the "SayMyName" route. */
internal class OpenSayMyName(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Uses the same route as OpenSayMyNameFromSms, so both logins reach one screen.
        navController.navigate("SayMyName")
    }
}
