/*
 * Movie version of the shared reviews request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class ReviewsRequest extends
        ru.galbevo.cinema.api.genericmediaelements.request.ReviewsRequest {

    public ReviewsRequest(int id) {
        super(id, Movies.ME_TYPE);
    }

}
