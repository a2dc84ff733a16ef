/*
 * Retrofit service for similar titles, where type fills the first path segment. For example, type
 * "serials" with id 7 requests /api/v1/serials/7/similar.json, and limit and offset are sent as
 * query parameters.
 */
package ru.galbevo.smart.api.similarsearch;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.smart.api.similarsearch.model.SimilarModel;

public interface Similar {

    @GET("/api/v1/{type}/{movie_id}/similar.json")
    SimilarModel getSimilarMovie(@Path("type") String type,
                                 @Path("movie_id") int movie_id,
                                 @Query("limit") int limit,
                                 @Query("offset") int offset );

}
