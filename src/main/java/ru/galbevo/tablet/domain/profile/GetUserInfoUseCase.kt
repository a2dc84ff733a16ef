/*
 * Loads the user profile and maps it to the editable profile form model.
 */
package ru.galbevo.tablet.domain.profile

import java.util.Calendar

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.mapToUserEditInfo
import ru.galbevo.tablet.domain.model.user.GenderModel
import ru.galbevo.tablet.ui.profile.components.UserEditInfo

class GetUserInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    /**
     * With no stored profile, it returns an empty name, Unknown gender and the current date as
     * birth date, so callers never get null.
     */
    suspend operator fun invoke(): UserEditInfo {
        return userRepository.getUserProfile()?.mapToUserEditInfo() ?: UserEditInfo(
            "",
            GenderModel.Unknown,
            Calendar.getInstance()
        )
    }
}
