/*
 * Starts a password reset by classifying the login and calling the repository's email or phone
 * reset.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.model.user.LoginType

class ResetPasswordUseCase @Inject constructor(private val userRepository: UserRepository, private val getLoginTypeUseCase: GetLoginTypeUseCase) {

    suspend operator fun invoke(login: String): Boolean {
        return when(getLoginTypeUseCase(login)) {
            LoginType.EMAIL -> userRepository.resetPasswordByMail(login)
            // The phone reset receives the raw login string, and unclassified logins return false
            // with no repository call.
            LoginType.PHONE -> userRepository.resetPasswordByPhone(login)
            else -> false
        }
    }
}
