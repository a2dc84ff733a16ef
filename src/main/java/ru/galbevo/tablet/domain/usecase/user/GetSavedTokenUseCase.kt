/*
 * Returns the token string that the repository reads back from preferences, called synchronously.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository

class GetSavedTokenUseCase @Inject constructor(private val userRepository: UserRepository) {
    fun use(): String {
        return userRepository.getTokenFromPreferences()
    }
}
