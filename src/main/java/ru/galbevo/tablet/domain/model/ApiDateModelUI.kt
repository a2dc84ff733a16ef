/*
 * Holds a calendar date as separate integer day, month and year fields.
 */
package ru.galbevo.tablet.domain.model

data class ApiDateModelUI(
    val day: Int,
    val month: Int,
    val year: Int,
)
