/*
 * Fact request for a serial that reuses the generic media-element request with the type fixed to
 * Serials.ME_TYPE, so callers pass only the id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class FactsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.FactsRequest {
    public FactsRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
