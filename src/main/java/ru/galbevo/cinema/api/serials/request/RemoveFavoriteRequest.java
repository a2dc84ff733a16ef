/*
 * Fixes the generic remove-favorite request to serials by supplying Serials.ME_TYPE; callers give
 * only the id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class RemoveFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {
    public RemoveFavoriteRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
