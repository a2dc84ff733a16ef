/*
 * Binds the generic add-favorite request to serial seasons by passing the season id with
 * SerialSeasons.ME_TYPE.
 */
package ru.galbevo.smart.api.serialseasons.request;

import ru.galbevo.smart.api.serialseasons.SerialSeasons;

public class AddFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.AddFavoriteRequest {
    public AddFavoriteRequest(int serialSeasonId) {
        super(serialSeasonId, SerialSeasons.ME_TYPE);
    }
}
