package ru.galbevo.smart.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.Video;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.smart.api.feed.model.objects.ImageVersions;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.utils.DateFormatter;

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

    @SerializedName("media_rights")
    public MediaRights mediaRights;

    /**
     * Set by MediaElementsDeserializer from "subject_title" when the element comes wrapped.
     */
    public String subjectTitle;

    public MediaRights getMediaRights() {
        return mediaRights;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * The expiry of the first entitlement that has one, or null when the item is not rented.
     */
    private String getRentExpiresAt() {
        return mediaRights == null ? null : mediaRights.getRentExpiresAt();
    }

    /**
     * When the rent ends, in ms since the epoch; 0 when the item is not rented.
     */
    public long getRentTime() {
        String expiresAt = getRentExpiresAt();
        return expiresAt == null ? 0 : DateFormatter.getRentTimeInMs(expiresAt);
    }

    /**
     * The time left of the rent ("3 дня"), or null when the item is not rented.
     */
    public String getReadableRentTime() {
        String expiresAt = getRentExpiresAt();
        return expiresAt == null ? null : DateFormatter.getRentTimeAvaliable(expiresAt);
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
