/*
 * Gson model of a text fact with its id; a list response unwraps into the List type through
 * ListResponse.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Fact implements Serializable {

    public int id;
    public String text;

    public String toString() {
        return text;
    }

    /**
     * Wraps the top-level "facts" array of a list response.
     */
    public static class ListResponse {
        @SerializedName("facts")
        public List data;
    }

    /**
     * A concrete ArrayList subclass gives Gson a non-generic type whose element type it can
     * resolve at runtime.
     */
    public static class List extends ArrayList<Fact> {}
}
