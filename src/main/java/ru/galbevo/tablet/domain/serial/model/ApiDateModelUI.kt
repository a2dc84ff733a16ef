/*
 * Holds a date split into separate integer day, month and year fields.
 */
package ru.galbevo.tablet.domain.serial.model

data class ApiDateModelUI(
    val day: Int,
    val month: Int,
    val year: Int
)
