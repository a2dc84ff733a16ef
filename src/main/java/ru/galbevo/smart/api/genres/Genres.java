/*
 * Retrofit interface with one GET call that returns the genre list model.
 */
package ru.galbevo.smart.api.genres;

import retrofit.http.GET;

import ru.galbevo.smart.api.genres.model.GenresModel;

public interface Genres {

    @GET("/api/v1/genres.json")
    GenresModel GenresRequest();

}
