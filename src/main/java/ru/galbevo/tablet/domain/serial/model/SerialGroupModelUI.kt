/*
 * Groups serial UI models under one id, title, subtitle and poster.
 */
package ru.galbevo.tablet.domain.serial.model

data class SerialGroupModelUI(
    val id: Int,
    val title: String,
    val subtitle: String,
    val poster: PosterModelUI,
    val items: List<SerialModelUI>
)
