/*
 * Takes no search input: it loads the serial playlist from the repository and maps each entry to
 * its UI model.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject

import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetSerialListBySearchString @Inject constructor(
    private val serialRepository: SerialRepository,
) {
    suspend operator fun invoke(): List<SerialModelUI> {

        // Unlike GetUserPlaylistUseCase, the repository order is kept and not reversed.
        return serialRepository.getSerialPlayList().map {
            it.mapToSerialModelUI()
        }
    }
}
