/*
 * Serializable model of a titled picture with its image versions; ListResponse unwraps a picture
 * list response into the ArrayList subclass that Gson can resolve.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Picture implements Serializable {
    public int id;
    public String title;
    public ImageVersions image;

    /**
     * Wraps the top-level "pictures" array of a list response.
     */
    public static class ListResponse {
        @SerializedName("pictures")
        public List data;
    }

    public static class List extends ArrayList<Picture> {}
}
