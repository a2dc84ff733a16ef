/*
 * Fixes the generic is-favorite check to serial seasons by supplying SerialSeasons.ME_TYPE with
 * the id.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;

public class IsFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
