/*
 * Picks the episode to resume: the one whose progress viewedAt is latest across all seasons, or
 * else the first episode of the first season. The season field of the chosen episode is set as a
 * side effect.
 */
package ru.galbevo.smart.ui.serial.episode_viewing_usecase

import org.joda.time.DateTime
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial

class EpisodeViewingStatusUseCase {

    fun getLastEpisode(serial: Serial?): Episode? {
        serial ?: return null

        var lastDateTime = DateTime(1000, 1, 2, 2, 2)
        var lastEpisode: Episode? = null

        serial.seasons.forEach { season ->
            season.episodes.forEach { episode ->
                val lastViewedAt = episode.progress?.viewedAt
                // The comparison is strict, so when two times are equal the first episode found
                // wins.
                if (lastViewedAt != null && lastDateTime < lastViewedAt) {
                    lastDateTime = lastViewedAt
                    lastEpisode = episode
                    episode.season = season
                }
            }
        }

        lastEpisode ?: run {
            val season = serial.seasons.getOrNull(0)
            lastEpisode = season?.episodes?.getOrNull(0)
            lastEpisode?.season = season
        }

        return lastEpisode
    }
}
