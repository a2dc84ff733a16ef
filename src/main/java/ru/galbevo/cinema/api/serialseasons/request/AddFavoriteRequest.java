/*
 * Fixes the generic add-favorite request to serial seasons by supplying SerialSeasons.ME_TYPE with
 * the id.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;

public class AddFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {
    public AddFavoriteRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
