/*
 * Fixes the generic remove-favorite request to serial seasons by supplying SerialSeasons.ME_TYPE
 * with the id.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;

public class RemoveFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {
    public RemoveFavoriteRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
