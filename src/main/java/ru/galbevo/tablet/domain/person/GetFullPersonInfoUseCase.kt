/*
 * Loads a person by id with the serials they appear in, after passing name and id to
 * googleAnalyticUseCase.getPersonApi.
 */
package ru.galbevo.tablet.domain.person

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToPersonModelUI
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.person.model.PersonModelUI
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase

class GetFullPersonInfoUseCase @Inject constructor(
    private val serialRepository: SerialRepository,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase,
) {
    suspend operator fun invoke(
        personModelUI: PersonModelUI
    ): PersonModelUI? {
        // Runs first, so it fires even when the person is not found.
        googleAnalyticUseCase.getPersonApi(
            personModelUI.name,
            personModelUI.id.toLong()
        )
        val serialEntities =
            serialRepository.getPersonSerialList(personModelUI.id).map { it.mapToSerialModelUI() }
        // Only the input's id is used; null when the repository has no such person.
        return serialRepository.getPersonById(
            personModelUI.id
        )?.mapToPersonModelUI(
            serialList = serialEntities
        )
    }
}
