package ru.galbevo.cinema.api.serialepisodes.request;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;

/**
 * Remove serial episode from favorite
 */
public class RemoveFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.RemoveFavoriteRequest {
    /**
     * Default constructor
     *
     * @param id mediaelement id
     */
    public RemoveFavoriteRequest(int id) {
        // Passes the episode type key so the generic removal targets serial episodes.
        super(id, SerialEpisodes.ME_TYPE);
    }
}
