package ru.galbevo.cinema.ui.serial.episode_viewing_usecase

import org.joda.time.DateTime

import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial

class EpisodeViewingStatusUseCase {
    /*
        Получает последний просмотренный эпизод,
        либо первый при отсутствии записей о просмотрах
     */
    fun getLastEpisode(serial: Serial?): Episode?{
        if(serial == null) return null
        // The start date is earlier than any real viewing date, so the first episode with a
        // viewedAt always replaces it. The comparison is strict, so on equal dates the episode met
        // first is kept.
        var viewedWhen = DateTime(1000, 1, 2, 2, 2)
        var episode: Episode? = null

        /* Перебираем все эпизоды,
           сравниваем дату просмотра с последней найденной;
           если она позже, запоминаем эпизод, иначе продолжаем поиск
         */
        serial.seasons.forEach { season ->
            season.episodes.forEach { episodeDataItem ->
                val date = episodeDataItem.progress?.viewedAt
                if(date != null && date > viewedWhen){
                    viewedWhen = date
                    // The season is written onto the episode object itself, so the returned
                    // episode carries its season.
                    episodeDataItem.season = season
                    episode = episodeDataItem
                }
            }
        }
        // Если при переборе не нашли эпизода (просмотров не было), берем самый первый
        if(episode == null){
            // With no seasons, or an empty first season, null is returned.
            val season = serial.seasons.firstOrNull()
            episode = season?.episodes?.firstOrNull()
            episode?.season = season
        }
        return episode
    }
}
