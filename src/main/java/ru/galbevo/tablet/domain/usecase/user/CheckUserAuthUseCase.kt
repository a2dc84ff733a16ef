/*
 * Reports whether a real user is signed in by negating the repository's guest flag, so a guest
 * session gives false.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository

class CheckUserAuthUseCase @Inject constructor(private val userRepository: UserRepository) {
    fun isLoginUser(): Boolean {
        val user = userRepository.isUserGuest()
        return !user
    }
}
