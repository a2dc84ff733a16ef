/*
 * Binds the generic information request to serial seasons by passing the id with
 * SerialSeasons.ME_TYPE.
 */
package ru.galbevo.smart.api.serialseasons.request;

import ru.galbevo.smart.api.serialseasons.SerialSeasons;

public class InformationRequest extends ru.galbevo.smart.api.genericmediaelements.request.InformationRequest {
    public InformationRequest(int mediaId) {
        super(mediaId, SerialSeasons.ME_TYPE);
    }
}
