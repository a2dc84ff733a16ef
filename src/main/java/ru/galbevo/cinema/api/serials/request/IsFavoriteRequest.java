/*
 * Fixes the generic is-favorite check to serials by supplying Serials.ME_TYPE; callers give only
 * the id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class IsFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
