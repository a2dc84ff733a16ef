/*
 * A serial episode media element. It sorts by episode number, and it builds its favourite requests
 * from the serialepisodes package with its id.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.serialepisodes.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.serialepisodes.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.serialepisodes.request.RemoveFavoriteRequest;

/**
 * Episodes sort by their number.
 */
public class SerialEpisode extends RootMediaElement implements Comparable<SerialEpisode> {

    public int number;
    public String subtitle;
    public int duration;

    /**
     * Read from the nested "serial_season" object. It stays null when that object is absent.
     */
    @SerializedName("serial_season")
    public SerialSeason season;

    /**
     * Read from "has_right". The setter lets the app override it after parsing.
     */
    @SerializedName("has_right")
    private boolean hasRight;

    public boolean isHasRight() {
        return hasRight;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    @Override
    public int compareTo(SerialEpisode other) {
        // Integer.compare cannot overflow the way subtraction can. Sorting episodes 3, 1, 2 gives
        // 1, 2, 3, and episodes with equal numbers compare as 0.
        return Integer.compare(number, other.number);
    }

    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        // A new request is built on each call from the episode's current id.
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
