/*
 * Binds the generic trailers request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class TrailersRequest extends ru.galbevo.smart.api.genericmediaelements.request.TrailersRequest {
    public TrailersRequest(int movieId) {
        super(movieId, Serials.ME_TYPE);
    }
}
