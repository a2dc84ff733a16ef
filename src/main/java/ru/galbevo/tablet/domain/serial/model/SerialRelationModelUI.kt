/*
 * Keyed, titled list of person relations whose total is stored separately from the items.
 */
package ru.galbevo.tablet.domain.serial.model

import ru.galbevo.tablet.domain.person.model.PersonRelationModelUI

data class SerialRelationModelUI(
    val key: String,
    val total: Int,
    val title: String,
    val items: List<PersonRelationModelUI>
)
