/*
 * Reads the user's playlist in reverse order and passes additions straight to the repository.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject

import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetUserPlaylistUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    suspend operator fun invoke(): List<SerialModelUI> {

        // Mapping runs before reversing, so repository order [A, B, C] comes back as [C, B, A].
        return serialRepository.getSerialPlayList().map {
            it.mapToSerialModelUI()
        }.reversed()
    }

    /**
     * Returns the repository's Boolean result unchanged.
     */
    suspend fun addSerialToPlaylist(serialId: Int): Boolean {
        return serialRepository.addSerialToPlaylist(serialId)
    }
}
