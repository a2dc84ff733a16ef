/*
 * Holds a user's edited name, gender and birth date as one immutable value.
 */
package ru.galbevo.tablet.ui.profile.components

import java.util.Calendar

import ru.galbevo.tablet.domain.model.user.GenderModel

data class UserEditInfo(
    val name: String,
    val gender: GenderModel,
    val birthDate: Calendar
)
