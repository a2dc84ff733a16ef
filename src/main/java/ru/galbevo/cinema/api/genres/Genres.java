/*
 * Declares the Retrofit endpoint that fetches the genre list as a GenresModel.
 */
package ru.galbevo.cinema.api.genres;

import retrofit.http.GET;

import ru.galbevo.cinema.api.genres.model.GenresModel;

public interface Genres {

    @GET("/api/v1/genres.json")
    GenresModel GenresRequest();

}
