/*
 * Movie form of the generic add-favorite request, passing the id with the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class AddFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.AddFavoriteRequest {

    public AddFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
