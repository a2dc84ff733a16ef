/*
 * Binds the generic is-favorite check to serial episodes by passing the id with
 * SerialEpisodes.ME_TYPE.
 */
package ru.galbevo.smart.api.serialepisodes.request;

import ru.galbevo.smart.api.serialepisodes.SerialEpisodes;

public class IsFavoriteRequest extends ru.galbevo.smart.api.genericfavorite.request.IsFavoriteRequest {
    public IsFavoriteRequest(int id) {
        super(id, SerialEpisodes.ME_TYPE);
    }
}
