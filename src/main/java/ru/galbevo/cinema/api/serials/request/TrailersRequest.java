/*
 * Fixes the generic trailers request to serials by supplying Serials.ME_TYPE; callers give only
 * the id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class TrailersRequest extends ru.galbevo.cinema.api.genericmediaelements.request.TrailersRequest {
    public TrailersRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
