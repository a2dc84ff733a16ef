/*
 * Loads serials similar to a given serial from the repository and converts each one into its UI
 * model.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetSimilarSerialsUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
) {
    suspend operator fun invoke(serialId: Int?): List<SerialModelUI> {
        // A null id skips the repository call and yields an empty list.
        if (serialId == null) {
            return listOf()
        }

        return serialRepository.getSimilarSerialById(serialId)
            .map { it.mapToSerialModelUI() }
    }
}
