package ru.galbevo.tablet.domain.serial.model

/**
 * Describes one episode with its titles, description, integer duration and number, and its video,
 * poster and progress models; season may be null.
 */
data class EpisodeModelUI(
    val id: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val originalTitle: String,
    val duration: Int,
    val number: Int,
    val video: VideoModelUI,
    val poster: PosterModelUI,
    val progress: ProgressModelUI,

    val season: SeasonModelUI?,
)
