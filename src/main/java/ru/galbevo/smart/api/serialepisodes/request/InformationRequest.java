/*
 * Binds the generic information request to serial episodes by passing the media id with
 * SerialEpisodes.ME_TYPE.
 */
package ru.galbevo.smart.api.serialepisodes.request;

import ru.galbevo.smart.api.serialepisodes.SerialEpisodes;

public class InformationRequest extends ru.galbevo.smart.api.genericmediaelements.request.InformationRequest {
    public InformationRequest(int mediaId) {
        super(mediaId, SerialEpisodes.ME_TYPE);
    }
}
