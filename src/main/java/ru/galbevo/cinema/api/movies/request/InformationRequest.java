/*
 * Movie version of the shared information request, which passes the id with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class InformationRequest extends
        ru.galbevo.cinema.api.genericmediaelements.request.InformationRequest {

    public InformationRequest(int id) {
        super(id, Movies.ME_TYPE);
    }

}
