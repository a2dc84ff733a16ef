/*
 * Deauthorizes a device through the repository on the IO dispatcher and, if that device is this
 * one, switches the app to a guest user.
 */
package ru.galbevo.tablet.domain.profile

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase

class RemoveDeviceUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val setGuestUserUseCase: SetGuestUserUseCase
) {
    suspend operator fun invoke(device: DeviceModelUI) {
        withContext(Dispatchers.IO) {
            val isExecuted = userRepository.deauthorizeUserDevice(device.id)
            // A false result leaves the user state unchanged, and removing any other device never
            // switches to guest.
            if (isExecuted && device.isCurrent) setGuestUserUseCase.use()
        }
    }
}
