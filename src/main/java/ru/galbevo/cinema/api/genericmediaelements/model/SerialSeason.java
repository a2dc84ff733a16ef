/*
 * Models one season of a serial as parsed from JSON, together with its episodes. Seasons are
 * ordered by number, and the season builds the favourite add, remove and check requests from the
 * id it inherits.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.serialseasons.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.serialseasons.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.serialseasons.request.RemoveFavoriteRequest;

/**
 * Seasons sort by their number.
 */
public class SerialSeason extends MediaElement implements Comparable<SerialSeason> {

    public int number;
    public int year;

    @SerializedName("episodes_count")
    public int episodesCount;

    public Serial serial;

    @SerializedName("serial_episodes")
    public ArrayList<SerialEpisode> serialEpisodes = new ArrayList<>();

    /**
     * The episode with the given number, or null when the season has none.
     */
    public SerialEpisode getEpisode(int number) {
        // The list starts empty, but JSON parsing may still set it to null, so a null list counts
        // as having no episodes.
        if (serialEpisodes == null) return null;
        for (SerialEpisode episode : serialEpisodes) {
            // If two episodes share a number, the first one in list order wins.
            if (episode.number == number) return episode;
        }
        return null;
    }

    @Override
    public int compareTo(SerialSeason other) {
        // Integer.compare cannot overflow the way subtraction could. Season 2 against season 10
        // gives a negative value, so 2 sorts first.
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
