/*
 * Binds the generic reviews request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class ReviewsRequest extends ru.galbevo.smart.api.genericmediaelements.request.ReviewsRequest {
    public ReviewsRequest(int mediaId) {
        super(mediaId, Serials.ME_TYPE);
    }
}
