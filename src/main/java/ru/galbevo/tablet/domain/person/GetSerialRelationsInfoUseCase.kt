/*
 * Refreshes every person in a list of serial relation groups from the repository, attaching that
 * person's serial list. Groups are rebuilt with copy, keeping their other fields, with two
 * sequential repository calls per person.
 */
package ru.galbevo.tablet.domain.person

import javax.inject.Inject
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.mapToPersonModelUI
import ru.galbevo.tablet.domain.mapToSerialModelUI
import ru.galbevo.tablet.domain.person.model.PersonRelationModelUI
import ru.galbevo.tablet.domain.serial.model.SerialRelationModelUI

class GetSerialRelationsInfoUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    suspend operator fun invoke(
        serialRelationList: List<SerialRelationModelUI>?
    ): List<SerialRelationModelUI> {
        // Null or empty input gives an empty list.
        if (serialRelationList.isNullOrEmpty()) {
            return listOf()
        }
        val filledList = mutableListOf<SerialRelationModelUI>()
        serialRelationList.forEach { serialRelationModelUI ->
            val relationsList = mutableListOf<PersonRelationModelUI>()
            serialRelationModelUI.items.forEach { personRelationModelUI ->
                val person = personRelationModelUI.person
                val serialEntities =
                    serialRepository.getPersonSerialList(person.id)
                        .map { it.mapToSerialModelUI() }
                val personModelUI = serialRepository.getPersonById(
                    person.id
                )?.mapToPersonModelUI(
                    serialList = serialEntities
                )
                // A person the repository does not return is dropped: a group of three items where
                // one id is unknown comes back with two.
                personModelUI?.let {
                    personRelationModelUI.copy(
                        person = it
                    )
                }?.let { personRelation ->
                    relationsList.add(personRelation)
                }
            }
            // Kept even when no items remain, so the output has one group per input group, in
            // input order.
            filledList.add(
                serialRelationModelUI.copy(
                    items = relationsList
                )
            )
        }
        return filledList
    }
}
