package ru.galbevo.tablet.domain.serial

import javax.inject.Inject
import org.joda.time.DateTime
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class GetLastWatchedEpisodeUseCase @Inject constructor(
    private val serialRepository: SerialRepository
) {
    /**
     * Returns null for a null serial, and also when nothing was watched and the first season is
     * missing or empty.
     */
    suspend operator fun invoke(serial: SerialModelUI?): EpisodeModelUI? {
        if (serial == null) return null
        // Very early start date, so any real viewing time is later
        var lastEpisodeWatched: DateTime = DateTime(1000,1,2,2,2)
        var resultEpisode: EpisodeModelUI? = null
        serial.seasons.forEach { season ->
            season.episodes.forEach { episode ->
                if(episode.progress.viewedAt > lastEpisodeWatched) {
                    lastEpisodeWatched = episode.progress.viewedAt
                    // Copying with the enclosing season lets the caller know which season the
                    // episode belongs to.
                    resultEpisode = episode.copy(season = season)
                }
            }
        }
        // Nothing watched yet: fall back to the first episode of the first season
        if(resultEpisode == null) {
            val season = serial.seasons.firstOrNull()
            resultEpisode = season?.episodes?.firstOrNull()?.copy(season = season)
        }

        return resultEpisode
    }
}
