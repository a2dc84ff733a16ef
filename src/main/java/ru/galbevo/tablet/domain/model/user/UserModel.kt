/*
 * Immutable user snapshot with a guest flag and an optional birth date.
 */
package ru.galbevo.tablet.domain.model.user

import java.util.Calendar

data class UserModel(
    val id:Int,
    val token:String,
    val email:String,
    val phone:String,
    val isGuest:Boolean,
    val name:String,
    val gender: GenderModel,
    val birthDate: Calendar?
)
