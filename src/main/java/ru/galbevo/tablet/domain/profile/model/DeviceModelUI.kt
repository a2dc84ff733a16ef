/*
 * Holds one device entry for a profile, with a nullable last sign-in time.
 */
package ru.galbevo.tablet.domain.profile.model

import org.joda.time.DateTime

data class DeviceModelUI(
    val id:Int,
    val name: String,
    val description: String,
    val lastSignIn: DateTime?,
    val isCurrent: Boolean,
    val deviceType:String
)
