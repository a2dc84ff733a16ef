package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.api.models.serial.Studio;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.feed.model.objects.ImageVersions;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.utils.DateFormatter;

/**
 * Fields every media item of the v1 API carries (movie, serial, season, episode); the concrete
 * type picks the favourite requests. MediaElementsDeserializer chooses the subclass.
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

    @SerializedName("sj_exclusive")
    public boolean sjExclusive;
    @SerializedName("label_title")
    public String labelTitle;
    @SerializedName("label_color")
    public String labelColor;
    @SerializedName("selling_title")
    public String sellingTitle;
    public ArrayList<Studio> studios = new ArrayList<>();

    /**
     * Set by MediaElementsDeserializer from the wrapper's "subject_title"; not part of the item.
     */
    public transient String subjectTitle;

    @SerializedName("media_rights")
    public MediaRights mediaRights;

    public Video video;

    public abstract SpiceRequest<Favorite> getAddFavoriteRequest();

    public abstract SpiceRequest<Favorite> getRemoveFavoriteRequest();

    public abstract SpiceRequest<Favorite> getIsFavoriteRequest();

    public MediaRights getMediaRights() {
        return mediaRights;
    }

    public void setMediaRights(MediaRights mediaRights) {
        this.mediaRights = mediaRights;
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
     * The time left of the rent ("3 days"), or null when the item is not rented.
     */
    public String getReadableRentTime() {
        String expiresAt = getRentExpiresAt();
        return expiresAt == null ? null : DateFormatter.getRentTimeAvaliable(expiresAt);
    }

    public static class List extends ArrayList<MediaElement> {}

    /**
     * Wraps the top-level "works" array of a person's works response.
     */
    public static class WorksResponse {
        @SerializedName("works")
        public List data;
    }
}
