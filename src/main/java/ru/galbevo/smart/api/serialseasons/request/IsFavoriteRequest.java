/*
 * Binds the generic is-favorite request to serial seasons by passing the season id with
 * SerialSeasons.ME_TYPE.
 */
package ru.galbevo.smart.api.serialseasons.request;

import ru.galbevo.smart.api.serialseasons.SerialSeasons;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int serialSeasonId) {
        super(serialSeasonId, SerialSeasons.ME_TYPE);
    }
}
