/*
 * Creates a guest user through the repository on the IO dispatcher, moving that work off the
 * caller's thread, and returns the repository's success flag.
 */
package ru.galbevo.tablet.domain.usecase.user

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.data.UserRepository

class SetGuestUserUseCase @Inject constructor(private val userRepository: UserRepository) {
    suspend fun use(): Boolean = withContext(Dispatchers.IO) {
        userRepository.createGuestUser()
    }
}
