/*
 * Holds one fact about a person as an integer id and its text.
 */
package ru.galbevo.tablet.domain.person.model

data class FactModelUI(
    val id: Int,
    val text: String,
)
