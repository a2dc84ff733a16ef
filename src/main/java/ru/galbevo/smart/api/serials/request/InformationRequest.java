/*
 * Binds the generic information request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class InformationRequest extends ru.galbevo.smart.api.genericmediaelements.request.InformationRequest {
    public InformationRequest(int mediaId) {
        super(mediaId, Serials.ME_TYPE);
    }
}
