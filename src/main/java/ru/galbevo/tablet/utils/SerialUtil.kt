/*
 * Derives display data for a series in two parallel forms: the API Serial and the UI
 * SerialModelUI. For each form it gives a title image URL built from titleImageGuid. It also finds
 * the most recently viewed episode, falling back to the first episode of the first season.
 * ApiDate.getTime is a member extension, so it can only be called inside a SerialUtil scope, and
 * it takes its locale from ResourceUtil.
 */
package ru.galbevo.tablet.utils

import java.util.Calendar
import javax.inject.Inject
import org.joda.time.DateTime
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.SeasonModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI

class SerialUtil @Inject constructor(
    private val resourceUtil: ResourceUtil,
) {
    fun getTitleImageUrl(serial: Serial?): String? {
        serial ?: return null

        // An empty guid gives null instead of a URL with a blank id.
        if (serial.titleImageGuid.isNotEmpty()) {
            return "https://pic.media-host.example/images/serialstitles/${serial.titleImageGuid}-w8x.png"
        }
        return null
    }

    fun getTitleImageUrl(serial: SerialModelUI?): String? {
        serial ?: return null

        if (serial.titleImageGuid.isNotEmpty()) {
            return "https://pic.media-host.example/images/serialstitles/${serial.titleImageGuid}-w8x.png"
        }
        return null
    }

    fun ApiDate.getTime(): Long {
        val calendar = Calendar.getInstance(resourceUtil.getCurrentLocale())
        // ApiDate months are 1-based while Calendar months are 0-based, so month 3 maps to index
        // 2. The time is set to 12:00:00 in the default time zone.
        calendar.set(this.year, this.month - 1, this.day, 12, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    fun getLastWatchedEpisode(serial: Serial?): Episode? {
        serial ?: return null

        // A sentinel far in the past. The strict > keeps the first episode found when viewing
        // times tie.
        var maxViewedAt = DateTime(1000, 1, 2, 2, 2)
        var lastViewedEpisode: Episode? = null

        serial.seasons.forEach { season ->
            season.episodes.forEach { episode ->
                val viewedAt = episode.progress?.viewedAt
                if (viewedAt != null && viewedAt > maxViewedAt) {
                    maxViewedAt = viewedAt
                    // Mutates the API episode, so every episode that becomes the running latest
                    // keeps its season link.
                    episode.season = season
                    lastViewedEpisode = episode
                }
            }
        }

        if (lastViewedEpisode == null) {
            val firsSeason = serial.seasons.firstOrNull()
            lastViewedEpisode = firsSeason?.episodes?.firstOrNull()
            lastViewedEpisode?.season = firsSeason
        }

        return lastViewedEpisode
    }

    fun getLastWatchedEpisode(serial: SerialModelUI?): EpisodeModelUI? {
        serial ?: return null

        var maxViewedAt = DateTime(1000, 1, 2, 2, 2)
        var lastViewedEpisode: EpisodeModelUI? = null
        var selectedSeason: SeasonModelUI? = null

        serial.seasons.forEach { season ->
            season.episodes.forEach { episode ->
                val viewedAt = episode.progress.viewedAt

                if (viewedAt > maxViewedAt) {
                    maxViewedAt = viewedAt
                    selectedSeason = season
                    lastViewedEpisode = episode
                }
            }
        }

        if (lastViewedEpisode == null) {
            selectedSeason = serial.seasons.firstOrNull()
            lastViewedEpisode = selectedSeason?.episodes?.firstOrNull()
        }
        // When no episode was found, the safe call skips both the copy and checkNotNull. Null is
        // then returned, for example when no episode has been viewed and the serial has no seasons
        // or an empty first season.
        return lastViewedEpisode?.copy(season = checkNotNull(selectedSeason) { "not found seasons" })
    }
}
