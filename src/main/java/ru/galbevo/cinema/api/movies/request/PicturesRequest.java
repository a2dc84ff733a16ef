/*
 * Picture request for a movie that reuses the generic media-element request with the type fixed to
 * Movies.ME_TYPE, so callers pass only the id.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class PicturesRequest extends ru.galbevo.cinema.api.genericmediaelements.request.PicturesRequest {
    public PicturesRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
