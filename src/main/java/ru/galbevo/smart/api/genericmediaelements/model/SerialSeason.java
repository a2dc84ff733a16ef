package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;

import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.api.serialseasons.request.AddFavoriteRequest;
import ru.galbevo.smart.api.serialseasons.request.IsFavoriteRequest;
import ru.galbevo.smart.api.serialseasons.request.RemoveFavoriteRequest;

/**
 * A season of a serial; serial links back to its owner when the server sends it or the caller
 * sets it.
 */
public class SerialSeason extends MediaElement {

    public int number;
    public int year;
    @SerializedName("episodes_count")
    public int episodesCount;
    public Serial serial;
    @SerializedName("serial_episodes")
    public ArrayList<SerialEpisode> serialEpisodes = new ArrayList<>();
    /**
     * The episode at the given zero-based index, or null when it is out of range.
     */
    public SerialEpisode getEpisode(int index) {
        if (serialEpisodes == null || index < 0 || index >= serialEpisodes.size()) return null;
        return serialEpisodes.get(index);
    }

    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        return new AddFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getRemoveFavoriteRequest() {
        return new RemoveFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getIsFavoriteRequest() {
        return new IsFavoriteRequest(id);
    }
}
