/*
 * Declares the Retrofit endpoint that fetches one season's episodes by season id, and the type
 * string the serial-episode request classes pass to their generic bases.
 */
package ru.galbevo.smart.api.serialepisodes;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.smart.api.serialepisodes.model.SeasonEpisodesModel;

public interface SerialEpisodes {
    public static final String ME_TYPE = "serial_episodes";

    @GET("/api/v1/serial_seasons/{id}/serial_episodes.json")
    public SeasonEpisodesModel getSeasonEpisodes(@Path("id") int id);
}
