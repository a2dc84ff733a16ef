/*
 * Retrofit API for serial episodes; seasonId 12 requests
 * /api/v1/serial_seasons/12/serial_episodes.json.
 */
package ru.galbevo.cinema.api.serialepisodes;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.cinema.api.serialepisodes.model.SeasonEpisodesModel;

/**
 * Api of serial episodes
 */
public interface SerialEpisodes {
    /**
     * Type key that the episode request classes pass to the generic requests.
     */
    public final static String ME_TYPE = "serial_episodes";

    /**
     * @return episodes of season
     */
    @GET("/api/v1/serial_seasons/{id}/serial_episodes.json")
    public SeasonEpisodesModel getSeasonEpisodes(@Path("id") int seasonId);
}
