/*
 * Declares the Retrofit endpoint that lists a serial's seasons, plus the type key used by the
 * season-level requests.
 */
package ru.galbevo.cinema.api.serialseasons;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.cinema.api.serialseasons.model.SerialSeasonsModel;

public interface SerialSeasons {
    String ME_TYPE = "serial_seasons";

    /**
     * The id is the serial's id, not a season's, since it fills the serials path segment.
     */
    @GET("/api/v1/serials/{id}/serial_seasons.json")
    SerialSeasonsModel getSerialSeasons(@Path("id") int id);
}
