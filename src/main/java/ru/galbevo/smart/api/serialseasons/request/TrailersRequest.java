/*
 * Binds the generic trailers request to serial seasons by passing the id with
 * SerialSeasons.ME_TYPE.
 */
package ru.galbevo.smart.api.serialseasons.request;

import ru.galbevo.smart.api.serialseasons.SerialSeasons;

public class TrailersRequest extends ru.galbevo.smart.api.genericmediaelements.request.TrailersRequest{
    public TrailersRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
