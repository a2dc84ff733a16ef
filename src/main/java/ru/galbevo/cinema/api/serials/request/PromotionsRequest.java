/*
 * Fixes the generic promotions request to serials; the id, offset and limit are passed to the
 * parent unchanged.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class PromotionsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.PromotionsRequest {
    public PromotionsRequest(int id, int offset, int limit) {
        super(id, Serials.ME_TYPE, offset, limit);
    }
}
