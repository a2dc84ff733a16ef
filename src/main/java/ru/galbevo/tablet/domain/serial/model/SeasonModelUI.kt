/*
 * Describes one season for the UI with its poster, episode list and optional parent serial.
 */
package ru.galbevo.tablet.domain.serial.model

data class SeasonModelUI(
        val id: Int,
        val number: Int,
        val poster: PosterModelUI?,
        val episodesCount: Int,
        val episodes: List<EpisodeModelUI>,
        val serial: SerialModelUI?
) {
    companion object {
        /**
         * The placeholder has zero id and number, no episodes, no serial, and a non-null poster.
         */
        fun getEmpty() = SeasonModelUI(
                id = 0,
                number = 0,
                poster = PosterModelUI(
                        url = "",
                        dominantColorHorizontal = ""
                ),
                episodesCount = 0,
                episodes = listOf(),
                serial = null
        )
    }
}
