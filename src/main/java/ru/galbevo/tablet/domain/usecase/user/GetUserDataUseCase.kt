/*
 * Exposes the repository's user StateFlow as is, so collectors get the latest user model it
 * publishes and can read the current value at once.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.UserModel

class GetUserDataUseCase @Inject constructor(private val userRepository: UserRepository) {
    operator fun invoke(): StateFlow<UserModel> {
        return userRepository.userModel
    }
}
