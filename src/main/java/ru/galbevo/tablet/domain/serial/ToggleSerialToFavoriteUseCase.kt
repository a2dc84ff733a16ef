/*
 * Flips a serial's favourite state on the IO dispatcher. The flag on the given UI model decides
 * between add and remove, and the repository call's result is returned.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class ToggleSerialToFavoriteUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
) {
    suspend operator fun invoke(serial: SerialModelUI) = withContext(Dispatchers.IO) {
        // The choice rests on the passed model, not on fresh data, and the model's flag is not
        // updated here.
        return@withContext if (!serial.favorite) {
            serialRepository.addSerialToFavorite(serial.id)
        } else {
            serialRepository.removeSerialToFavorite(serial.id)
        }
    }
}
