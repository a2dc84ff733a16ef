/*
 * Runs a text search through the repository, asking for at most limit results (20 unless the
 * caller sets it), and maps each returned serial to its UI model.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject

import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetSerialListBySearchQueryUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
) {
    suspend operator fun invoke(queryString: String, limit: Int = 20): List<SerialModelUI> {
        // The query string is passed on as is, with no trimming or empty check here.
        return serialRepository.getSerialListBySearchQuery(queryString, limit).map {
            it.mapToSerialModelUI()
        }
    }
}
