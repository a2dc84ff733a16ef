/*
 * Movie version of the shared credits request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class CreditsRequest extends
        ru.galbevo.cinema.api.genericmediaelements.request.CreditsRequest {

    public CreditsRequest(int id) {
        super(id, Movies.ME_TYPE);
    }

}
