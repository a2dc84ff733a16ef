/*
 * Closed set of dialog states for the profile screen: object cases carry no data, data-class cases
 * carry what their dialog needs, and a Kotlin when over the type can be exhaustive without an else
 * branch.
 */
package ru.galbevo.tablet.ui.profile

import ru.galbevo.tablet.domain.profile.model.DeviceModelUI
import ru.galbevo.tablet.ui.profile.components.PasswordErrorType
import ru.galbevo.tablet.ui.profile.components.UserEditInfo

sealed class ProfileDialogUiShow {

    object Empty : ProfileDialogUiShow()
    data class AutoPlaying(val isAutoPlaying: Boolean) : ProfileDialogUiShow()
    object Contact : ProfileDialogUiShow()
    object About : ProfileDialogUiShow()
    object Logout : ProfileDialogUiShow()
    /**
     * Data classes compare by content, so two states with equal payloads count as equal.
     */
    data class ProfileEdit(
        val userInfo: UserEditInfo
    ) : ProfileDialogUiShow()

    data class ChangePassword(
        val error : PasswordErrorType
    ) : ProfileDialogUiShow()

    data class Devices(
        val devices : List<DeviceModelUI>
    ) : ProfileDialogUiShow()

    data class Transfer(
        val transferCode: String
    ) : ProfileDialogUiShow()

    data class SomeWrong(
        val someWrongState: SomeWrongState
    ) : ProfileDialogUiShow()
}
