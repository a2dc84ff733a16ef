package ru.galbevo.cinema.api.serialepisodes.request;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;

/**
 * Add serial episode to favorite request
 */
public class AddFavoriteRequest extends ru.galbevo.cinema.api.genericfavorite.request.AddFavoriteRequest {
    /**
     * Default constructor
     *
     * @param id mediaelement id
     */
    public AddFavoriteRequest(int id) {
        // Passes the episode type key so the generic add request targets serial episodes.
        super(id, SerialEpisodes.ME_TYPE);
    }
}
