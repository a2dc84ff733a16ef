/*
 * Forwards the old and new passwords to the user repository and returns whether it reports
 * success.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository

class ChangePasswordUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend operator fun invoke(oldPass: String, newPass: String): Boolean {
        return userRepository.changePassword(oldPass, newPass)
    }
}
