package ru.galbevo.cinema.api.serialepisodes.request;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;

/**
 * Is serial episode favorite request
 */
public class IsFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.IsFavoriteRequest {
    /**
     * Is me favorite request
     *
     * @param id of media element
     */
    public IsFavoriteRequest(int id) {
        // Passes the episode type key so the generic check targets serial episodes.
        super(id, SerialEpisodes.ME_TYPE);
    }
}
