/*
 * Movie form of the generic is-favorite request, passing the id and the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {

    public IsFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
