/*
 * Movie promotions request that forwards the movie id, the movies media type, and the offset and
 * limit paging values to the generic request.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class PromotionsRequest extends ru.galbevo.smart.api.genericmediaelements.request.PromotionsRequest {

    public PromotionsRequest(int movie_id, int offset, int limit) {
        super(movie_id, Movies.ME_TYPE, offset, limit);
    }
}
