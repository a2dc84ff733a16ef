/*
 * Maps the edited profile's gender from the UI model to the API gender enum, then saves name,
 * gender and birth date through the repository in one call.
 */
package ru.galbevo.tablet.domain.profile

import javax.inject.Inject

import ru.galbevo.api.models.my.response.Gender
import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.GenderModel
import ru.galbevo.tablet.ui.profile.components.UserEditInfo

class ChangeProfileInfoUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(userInfo: UserEditInfo) {
        // Because this when has no else branch, adding a GenderModel value stops compilation until
        // it is mapped here.
        val gender = when(userInfo.gender) {
            GenderModel.Male -> Gender.MALE
            GenderModel.Female -> Gender.FEMALE
            GenderModel.Unknown ->  Gender.UNKNOWN
        }
        userRepository.saveChangeUserName(userInfo.name, gender, userInfo.birthDate)
    }
}
