/*
 * Movie version of the shared trailers request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class TrailersRequest extends
        ru.galbevo.cinema.api.genericmediaelements.request.TrailersRequest {

    public TrailersRequest(int id) {
        super(id, Movies.ME_TYPE);
    }

}
