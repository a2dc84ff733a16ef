/*
 * Wraps the season-episodes endpoint in a RoboSpice request: the constructor stores the season id,
 * and loadDataFromNetwork passes it to getSeasonEpisodes when the request runs.
 */
package ru.galbevo.smart.api.serialepisodes.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.serialepisodes.SerialEpisodes;
import ru.galbevo.smart.api.serialepisodes.model.SeasonEpisodesModel;

public class SeasonEpisodesRequest extends RetrofitSpiceRequest<SeasonEpisodesModel, SerialEpisodes> {
    private int id;
    public SeasonEpisodesRequest(int id) {
        super(SeasonEpisodesModel.class, SerialEpisodes.class);
        this.id = id;
    }

    @Override
    public SeasonEpisodesModel loadDataFromNetwork() throws Exception {
        return getService().getSeasonEpisodes(id);
    }
}
