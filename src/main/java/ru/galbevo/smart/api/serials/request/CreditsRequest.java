/*
 * Binds the generic credits request to serials by passing the id with Serials.ME_TYPE.
 */
package ru.galbevo.smart.api.serials.request;

import ru.galbevo.smart.api.serials.Serials;

public class CreditsRequest extends ru.galbevo.smart.api.genericmediaelements.request.CreditsRequest {
    public CreditsRequest(int mediaId){
        super(mediaId,Serials.ME_TYPE);
    }
}
