/*
 * Lists the dialogs the profile screen can show, one object for each. A when expression over
 * TypeProfileDialog must handle all nine objects to be exhaustive.
 */
package ru.galbevo.tablet.ui.profile

sealed class TypeProfileDialog {
    object TransferDialog : TypeProfileDialog()
    object ProfileEditDialog : TypeProfileDialog()
    object ChangePasswordDialog : TypeProfileDialog()
    object LogoutDialog : TypeProfileDialog()
    object AboutDialog : TypeProfileDialog()
    object DevicesDialog : TypeProfileDialog()
    object AutoPlayingDialog : TypeProfileDialog()
    object ContactDialog : TypeProfileDialog()
    object SomeWrongDialog : TypeProfileDialog()
}
