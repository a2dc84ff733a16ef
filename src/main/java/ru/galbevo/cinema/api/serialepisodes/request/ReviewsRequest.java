package ru.galbevo.cinema.api.serialepisodes.request;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;

/**
 * Get reviews of serial episode
 */
public class ReviewsRequest extends ru.galbevo.cinema.api.genericmediaelements.request.ReviewsRequest {
    /**
     * Constructor of reviews request
     *
     * @param id media element id
     */
    public ReviewsRequest(int id) {
        // Passes the episode type key so the generic request loads serial episode reviews.
        super(id, SerialEpisodes.ME_TYPE);
    }
}
