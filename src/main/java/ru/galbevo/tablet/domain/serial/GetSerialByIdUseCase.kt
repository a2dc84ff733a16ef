/*
 * Loads a serial by id, maps it to the UI model and reports the lookup to analytics before
 * returning it.
 */
package ru.galbevo.tablet.domain.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

class GetSerialByIdUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) {
    suspend operator fun invoke(serialID: Int): SerialModelUI? {
        val serialApiModel = serialRepository.getSerialById(serialID)
        val serialModelUI = serialApiModel?.mapToSerialModelUI()

        // This runs even when no serial is found, and a null title is sent as the text "null".
        googleAnalyticUseCase.getSerialApi(serialModelUI?.title.toString(), serialID.toLong())

        return serialModelUI
    }
}
