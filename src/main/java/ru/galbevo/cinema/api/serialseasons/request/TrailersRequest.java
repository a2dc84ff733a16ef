/*
 * Fixes the generic trailers request to serial seasons by supplying SerialSeasons.ME_TYPE with the
 * id.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;

public class TrailersRequest extends ru.galbevo.cinema.api.genericmediaelements.request.TrailersRequest {
    public TrailersRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
