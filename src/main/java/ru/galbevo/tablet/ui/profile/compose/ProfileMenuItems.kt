/*
 * Holds one profile menu entry: label, icon resource id and a TypeProfileDialog value.
 */
package ru.galbevo.tablet.ui.profile.compose

import ru.galbevo.tablet.ui.profile.TypeProfileDialog

data class ProfileMenuItems(
    val name: String,
    val painterIconResource: Int,
    val onClickEvent: TypeProfileDialog
)
