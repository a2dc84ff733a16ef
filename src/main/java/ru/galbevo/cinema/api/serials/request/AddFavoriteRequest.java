/*
 * Fixes the generic add-favorite request to serials, so callers pass only the serial id.
 */
package ru.galbevo.cinema.api.serials.request;

import ru.galbevo.cinema.api.serials.Serials;

public class AddFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {
    public AddFavoriteRequest(int id) {
        super(id, Serials.ME_TYPE);
    }
}
