/*
 * Fixes the generic reviews request to serials by supplying Serials.ME_TYPE; callers give only the
 * id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class ReviewsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.ReviewsRequest {
    public ReviewsRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
