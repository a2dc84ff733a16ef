/*
 * Pairs a trailer id with its poster and video models.
 */
package ru.galbevo.tablet.domain.serial.model

data class TrailerModelUI(
    val id: Int,
    val poster: PosterModelUI,
    val video: VideoModelUI
)
