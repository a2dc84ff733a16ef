/*
 * Retrofit service that fetches a serial's seasons by its id; ME_TYPE is the key the season
 * request subclasses pass to their parents.
 */
package ru.galbevo.smart.api.serialseasons;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.smart.api.serialseasons.model.SerialSeasonsModel;

public interface SerialSeasons {
    public static final String ME_TYPE = "serial_seasons";

    @GET("/api/v1/serials/{id}/serial_seasons.json")
    SerialSeasonsModel getSerialSeasons(@Path("id")int id);

}
