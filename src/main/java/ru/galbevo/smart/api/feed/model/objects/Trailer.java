/*
 * Gson model of a trailer with its ids, title, release string, duration, poster and Video. The
 * list and response wrappers read a "trailers" array.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.Video;

public class Trailer implements Serializable {

    public int id;

    @SerializedName("video_id")
    public int videoId;

    public String title;

    @SerializedName("released_on")
    public String releasedOn;

    public int duration;

    public ImageVersions poster;

    public Video video;

    /**
     * Named subclass that fixes the element type for deserialization.
     */
    public static class List extends ArrayList<Trailer> {
    }

    public static class ListResponse {

        @SerializedName("trailers")
        public List data;
    }
}
