package ru.galbevo.cinema.api.serialepisodes.request;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;

/**
 * Information serial episode request
 */
public class InformationRequest extends ru.galbevo.cinema.api.genericmediaelements.request.InformationRequest {
    /**
     * Default constructor
     *
     * @param id id of media_element
     */
    public InformationRequest(int id) {
        // Passes the episode type key so the generic request loads serial episode information.
        super(id, SerialEpisodes.ME_TYPE);
    }
}
