/*
 * Movie version of the shared promotions request, which forwards offset and limit unchanged along
 * with the movies type.
 */
package ru.galbevo.cinema.api.movies.request;

import ru.galbevo.cinema.api.movies.Movies;

public class PromotionsRequest extends
        ru.galbevo.cinema.api.genericmediaelements.request.PromotionsRequest {

    public PromotionsRequest(int id, int offset, int limit) {
        super(id, Movies.ME_TYPE, offset, limit);
    }

}
