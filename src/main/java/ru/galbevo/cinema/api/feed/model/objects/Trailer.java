/*
 * Gson model of a trailer with its video, title, poster images and duration; ListResponse unwraps
 * the 'trailers' array into the List subclass.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.Video;

public class Trailer implements Serializable {

    public int id;

    @SerializedName("video_id")
    public int videoId;

    public Video video;

    public String title;

    public ImageVersions poster;

    public int duration;

    /**
     * The release date is kept as the raw JSON string.
     */
    @SerializedName("released_on")
    public String releasedOn;

    public static class ListResponse {
        @SerializedName("trailers")
        public List data;
    }
    public static class List extends ArrayList<Trailer> {}
}
