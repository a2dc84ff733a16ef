/*
 * Fixes the generic information request to serials by supplying Serials.ME_TYPE; callers give only
 * the id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class InformationRequest extends ru.galbevo.cinema.api.genericmediaelements.request.InformationRequest {
    public InformationRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
