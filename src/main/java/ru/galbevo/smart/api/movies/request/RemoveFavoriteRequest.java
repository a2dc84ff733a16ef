/*
 * Movie form of the generic remove-favorite request, passing the id and the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class RemoveFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.RemoveFavoriteRequest {

    public RemoveFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
