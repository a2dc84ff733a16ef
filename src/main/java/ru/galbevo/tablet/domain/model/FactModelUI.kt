/*
 * Holds a fact as an integer id and its text.
 */
package ru.galbevo.tablet.domain.model

data class FactModelUI(
    val id: Int,
    val text: String,
)
