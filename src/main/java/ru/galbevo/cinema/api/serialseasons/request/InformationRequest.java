/*
 * Fixes the generic information request to serial seasons by supplying SerialSeasons.ME_TYPE with
 * the id.
 */
package ru.galbevo.cinema.api.serialseasons.request;

import ru.galbevo.cinema.api.serialseasons.SerialSeasons;

public class InformationRequest extends ru.galbevo.cinema.api.genericmediaelements.request.InformationRequest {
    public InformationRequest(int id) {
        super(id, SerialSeasons.ME_TYPE);
    }
}
