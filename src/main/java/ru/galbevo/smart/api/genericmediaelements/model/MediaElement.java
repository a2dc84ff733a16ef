package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.smart.api.feed.model.objects.ImageVersions;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;

/**
 * What every media item (movie, serial, season, episode) holds; each kind names its own favorite
 * requests. MediaElementsDeserializer picks the kind.
 */
public abstract class MediaElement implements Serializable {

    public int id;
    public String title;
    public ImageVersions poster;
    public boolean favorite;
    public ArrayList<Genre> genres = new ArrayList<>();

    @SerializedName("production_start_year")
    public String production_start_year;
    @SerializedName("production_end_year")
    public String production_end_year;

    public Video video;

    /**
     * Seconds of rent left; 0 when the element is not rented.
     */
    @SerializedName("rent_time")
    public long rentTime;

    /**
     * Set by MediaElementsDeserializer from "subject_title" when the element comes wrapped.
     */
    public String subjectTitle;

    public Video getVideo() {
        return video;
    }

    public long getRentTime() {
        return rentTime;
    }

    /**
     * Rent left as days or hours, e.g. "3 d." or "5 h."; empty when nothing is left.
     */
    public String getReadableRentTime() {
        if (rentTime <= 0) return "";
        long hours = rentTime / 3600;
        return hours >= 24 ? (hours / 24) + " d." : Math.max(hours, 1) + " h.";
    }

    public abstract SpiceRequest<Favorite> getAddFavoriteRequest();

    public abstract SpiceRequest<Favorite> getRemoveFavoriteRequest();

    public abstract SpiceRequest<Favorite> getIsFavoriteRequest();

    public static class List extends ArrayList<MediaElement> {
    }

    /**
     * A person's works as the people service answers them.
     */
    public static class WorksResponse {
        @SerializedName("works")
        public List works;
    }
}
