/*
 * Loads the people related to a serial, returning an empty list without a repository call when the
 * id is null.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.tablet.data.SerialRepository

class GetPersonBySerialIdUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    suspend operator fun invoke(serialId:Int?):List<SerialRelation>{
        serialId?:return emptyList()
        return serialRepository.getPersonListBySerialId(serialId)
    }
}
