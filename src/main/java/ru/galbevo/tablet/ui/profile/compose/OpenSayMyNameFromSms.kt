package ru.galbevo.tablet.ui.profile.compose

import androidx.navigation.NavHostController

/** Navigate from CodeFromSMSScreen to the "SayMyName" route. */
internal class OpenSayMyNameFromSms(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Same target as OpenSayMyName, so the SMS and password paths converge.
        navController.navigate("SayMyName")
    }
}
