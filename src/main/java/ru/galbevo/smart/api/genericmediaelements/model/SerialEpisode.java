/*
 * Episode entry that the mapper builds from the newer episode model, with a private right flag
 * behind a getter and setter, and ordering by episode number. Its favourite requests come from the
 * serialepisodes package and use the inherited id.
 */
package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.api.serialepisodes.request.AddFavoriteRequest;
import ru.galbevo.smart.api.serialepisodes.request.IsFavoriteRequest;
import ru.galbevo.smart.api.serialepisodes.request.RemoveFavoriteRequest;

/**
 * An episode; season links back to its season (and through it to the serial).
 */
public class SerialEpisode extends MediaElement implements Comparable<SerialEpisode> {

    public int number;
    @SerializedName("original_title")
    public String originalTitle;
    public String subtitle;
    public String description;
    public int duration;
    public SerialSeason season;
    /**
     * The mapper sets this to true whenever the source episode has any rights object.
     */
    @SerializedName("has_right")
    private boolean hasRight;

    public boolean isHasRight() {
        return hasRight;
    }

    public void setHasRight(boolean hasRight) {
        this.hasRight = hasRight;
    }

    /**
     * Episodes sort by their number.
     */
    @Override
    public int compareTo(SerialEpisode other) {
        // Integer.compare cannot overflow the way subtraction could. Episode 3 against episode 10
        // gives a negative result, and equal numbers give 0.
        return Integer.compare(number, other.number);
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
