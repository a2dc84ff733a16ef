/*
 * Fixes the generic credits request to serials by supplying Serials.ME_TYPE; callers give only the
 * id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class CreditsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.CreditsRequest {
    public CreditsRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
