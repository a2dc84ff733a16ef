/*
 * Movie version of the shared favorite-check request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class IsFavoriteRequest extends
        ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {

    public IsFavoriteRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
