/*
 * RoboSpice request that, once executed, fetches one season's episodes through
 * SerialEpisodes.getSeasonEpisodes.
 */
package ru.galbevo.cinema.api.serialepisodes.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.serialepisodes.SerialEpisodes;
import ru.galbevo.cinema.api.serialepisodes.model.SeasonEpisodesModel;

/**
 * Request of episodes model
 */
public class SeasonEpisodesRequest extends RetrofitSpiceRequest<SeasonEpisodesModel, SerialEpisodes> {
    /**
     * Season id, fixed at construction and later placed into the endpoint path.
     */
    private int id;

    /**
     * Default constructor
     *
     * @param seasonId season id
     */
    public SeasonEpisodesRequest(int seasonId) {
        // Tells RoboSpice the result type and which Retrofit interface to build the service from.
        super(SeasonEpisodesModel.class, SerialEpisodes.class);

        id = seasonId;
    }

    @Override
    public SeasonEpisodesModel loadDataFromNetwork() throws Exception {
        return getService().getSeasonEpisodes(id);
    }
}
