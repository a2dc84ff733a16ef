/*
 * Groups PersonRelationModelUI items under a key and title, with total stored apart from the items
 * list.
 */
package ru.galbevo.tablet.domain.model

import ru.galbevo.tablet.domain.person.model.PersonRelationModelUI

data class SerialRelationModelUI(
        val key: String,
        val total: Int,
        val title: String,
        val items: List<PersonRelationModelUI>
)
