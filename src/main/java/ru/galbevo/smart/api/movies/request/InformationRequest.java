/*
 * Movie information request, which passes the id and the movies media type to the generic
 * information request.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class InformationRequest extends ru.galbevo.smart.api.genericmediaelements.request.InformationRequest {

    public InformationRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
