/*
 * Retrofit interface for the similar-titles endpoint; the type path segment selects the kind of
 * title, and limit and offset page the results.
 */
package ru.galbevo.cinema.api.similarsearch;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.cinema.api.similarsearch.model.SimilarModel;

public interface Similar {

    /**
     * movieId is the id of a title of whatever kind the type segment names.
     */
    @GET("/api/v1/{type}/{movie_id}/similar.json")
    SimilarModel getSimilarMovie(
            @Path("type") String serialsOrMovies,
            @Path("movie_id") int movieId,
            @Query("limit") int limit,
            @Query("offset") int offset);
}
