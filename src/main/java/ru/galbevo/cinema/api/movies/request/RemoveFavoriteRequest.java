/*
 * Movie version of the shared favorite-removal request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class RemoveFavoriteRequest extends
        ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {

    public RemoveFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
