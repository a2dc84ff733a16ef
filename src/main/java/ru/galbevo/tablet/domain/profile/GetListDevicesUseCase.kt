package ru.galbevo.tablet.domain.profile

import javax.inject.Inject

import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.domain.mapToDeviceModelUI
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI

class GetListDevicesUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(count: Int): List<DeviceModelUI> {
        // The whole list is sorted before it is cut to count, so the current device comes first.
        return userRepository.getUserDeviceList(Int.MAX_VALUE).map {
            it.mapToDeviceModelUI()
        }.sortedBy {
            it.isCurrent
        }.asReversed().take(count)
    }
}
