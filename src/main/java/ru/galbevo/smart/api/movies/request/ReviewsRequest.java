/*
 * Movie reviews request, which is the generic reviews request bound to the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class ReviewsRequest extends ru.galbevo.smart.api.genericmediaelements.request.ReviewsRequest {

    public ReviewsRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
