/*
 * Movie credits request, which is the generic credits request bound to the movies media type.
 */
package ru.galbevo.smart.api.movies.request;

import ru.galbevo.smart.api.movies.Movies;

public class CreditsRequest extends ru.galbevo.smart.api.genericmediaelements.request.CreditsRequest {

    public CreditsRequest(int id) {
        super(id, Movies.ME_TYPE);
    }
}
