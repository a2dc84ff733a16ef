/*
 * Returns the transfer key string from the user repository, with no mapping or caching.
 */
package ru.galbevo.tablet.domain.profile

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository

class GetTransferKeyUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): String {
        return userRepository.getTransferKey()
    }
}
