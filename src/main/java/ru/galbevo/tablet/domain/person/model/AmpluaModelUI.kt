/*
 * An id and a name, compared by value as a data class.
 */
package ru.galbevo.tablet.domain.person.model

data class AmpluaModelUI(
    val id: Int,
    val name: String
)
