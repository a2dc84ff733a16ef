/*
 * Movie version of the shared favorite-adding request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class AddFavoriteRequest extends
        ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {

    public AddFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
