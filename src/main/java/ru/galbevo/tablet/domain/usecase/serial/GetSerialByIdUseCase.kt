/*
 * Fetches a serial by id, maps it to a UI model and reports the request to GoogleAnalyticUseCase
 * before returning it.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

class GetSerialByIdUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) {
    suspend fun use(serialID: Int): SerialModelUI? {
        val serial = serialRepository.getSerialById(serialID)?.mapToSerialModelUI()
        // The report is sent even when no serial is found; in that case the title argument becomes
        // the text null.
        googleAnalyticUseCase.getSerialApi(serial?.title.toString(), serialID.toLong())
        return serial
    }
}
