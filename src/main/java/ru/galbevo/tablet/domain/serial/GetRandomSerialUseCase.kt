/*
 * Fetches one random serial from the repository and maps it to the UI model, returning null when
 * the repository yields none.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetRandomSerialUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    suspend operator fun invoke(): SerialModelUI? {
        return serialRepository.getRandomSerial()?.mapToSerialModelUI()
    }
}
