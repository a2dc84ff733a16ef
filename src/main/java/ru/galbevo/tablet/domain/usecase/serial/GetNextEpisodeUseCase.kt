/*
 * Computes what to play after the current episode, starting either from a player VideoInfo or from
 * an EpisodeModelUI that links back to its season and serial. Both paths first advance within the
 * season, then move to the next season's first episode, and return null after the last season.
 * Availability is decided by comparing a list's size with the next number, not by searching for
 * that number.
 */
package ru.galbevo.tablet.domain.usecase.serial

import javax.inject.Inject
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.ui.player.fragment.VideoInfo

class GetNextEpisodeUseCase @Inject constructor() {
    suspend fun get(videoInfo: VideoInfo): VideoInfo? {
        // Both lookups below throw IllegalStateException through error() when the season or
        // episode number is absent.
        val currentSerial = videoInfo.serial
        //search current season
        val currentSeason = currentSerial.seasons.firstOrNull { it.number == videoInfo.season }
            ?: error("season not founded")
        //search current episode
        val currentEpisode = currentSeason.episodes.firstOrNull { it.number == videoInfo.episode }
            ?: error("episode not founded")

        //actions for next episode
        //if current season has the next episode
        val nextEpisode = videoInfo.episode + 1
        // With a season of 10 episodes and episode 10, nextEpisode is 11 and 10 >= 11 fails, so
        // control moves to the next-season branch.
        return if (currentSeason.episodes.size >= (nextEpisode)) {
            // isTrailer carries over, while resumeWatching is always reset to false.
            VideoInfo(
                serial = currentSerial,
                season = currentSeason.number,
                episode = nextEpisode,
                isTrailer = videoInfo.isTrailer,
                resumeWatching = false
            )
        } else {
            //если нет следюущей серии
            if (currentSerial.seasons.size >= (videoInfo.season + 1)) {
                // With 3 seasons and current season 2, this yields season 3 episode 1; from season
                // 3 the check 3 >= 4 fails and null is returned.
                VideoInfo(
                    serial = currentSerial,
                    season = videoInfo.season + 1,
                    episode = 1,
                    isTrailer = videoInfo.isTrailer,
                    resumeWatching = false
                )
            } else null
        }
    }

    suspend fun get(episode: EpisodeModelUI): EpisodeModelUI? {
        val currentNumberEpisode = episode.number + 1
        // Relies on the episode's season back-reference, and later on the season's serial; if
        // either is null, IllegalStateException is thrown.
        val currentSeason = episode.season ?: error("season not founded")
        return if (currentSeason.episodes.size >= currentNumberEpisode) {
            // The lookup is by number, so it returns null if no episode carries that number, even
            // when the size check passed.
            currentSeason.episodes.firstOrNull { it.number == currentNumberEpisode }
        } else {
            val currentNumberSeason = currentSeason.number + 1
            val currentSerial = currentSeason.serial ?: error("serial not founded")
            if (currentSerial.seasons.size >= currentNumberSeason) {
                val newSeason =
                    currentSerial.seasons.firstOrNull { it.number == currentNumberSeason }
                // Takes the first episode in the next season's list order; null if no season has
                // that number.
                newSeason?.episodes?.firstOrNull()
            } else {
                null
            }
        }
    }
}
