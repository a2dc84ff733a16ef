/*
 * Loads a page of favorite serials from the repository and maps each one into the UI model.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetFavoriteSerialListUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    /**
     * With no arguments this asks for the first twenty items; offset and limit pass through
     * unchanged.
     */
    suspend operator fun invoke(offset: Int = 0, limit: Int = 20): List<SerialModelUI> {
        return serialRepository.getFavoriteSerialList(offset, limit)
            .map { it.mapToSerialModelUI() }
    }
}
