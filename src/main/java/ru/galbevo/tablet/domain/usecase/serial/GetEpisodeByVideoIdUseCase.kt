/*
 * Finds the episode whose video id matches by scanning seasons, then episodes, in list order.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetEpisodeByVideoIdUseCase @Inject constructor() {
    fun get(serial: SerialModelUI, videoId: Long): EpisodeModelUI? {
        serial.seasons.forEach { season ->
            season.episodes.forEach { episode ->
                if (episode.video.id == videoId.toInt()) {
                    // This returns from get itself, so the first match wins; the Long id is
                    // converted to Int before comparing.
                    return episode
                }
            }
        }
        return null
    }
}
