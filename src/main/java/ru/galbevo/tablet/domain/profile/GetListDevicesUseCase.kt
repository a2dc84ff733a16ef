package ru.galbevo.tablet.domain.profile

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.mapToDeviceModelUI
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI

class GetListDevicesUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(count: Int): List<DeviceModelUI> {
        return userRepository.getUserDeviceList(count).map {
            it.mapToDeviceModelUI()
        }.sortedBy {
            it.isCurrent
        }.asReversed()
    }
}
