/*
 * Movie trailers request, which is the generic trailers request bound to the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class TrailersRequest extends ru.galbevo.smart.api.genericmediaelements.request.TrailersRequest {

    public TrailersRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
