/*
 * Binds the generic promotions request to serials, passing the id, Serials.ME_TYPE, then offset
 * and limit in that order.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class PromotionsRequest extends ru.galbevo.smart.api.genericmediaelements.request.PromotionsRequest {
    public PromotionsRequest(int movieId, int offset, int limit) {
        super(movieId, Serials.ME_TYPE, offset, limit);
    }
}
