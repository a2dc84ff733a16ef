/*
 * Pairs a full person model with a title string; as a data class, equality compares both.
 */
package ru.galbevo.tablet.domain.person.model

data class PersonRelationModelUI(
    val person: PersonModelUI,
    val title: String
)
