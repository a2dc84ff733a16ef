/*
 * Gson model of an award, linked to the awarded item by awardableId and awardableType and to a
 * person by personId.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Award implements Serializable {
    public int id;

    public String name;

    public int year;

    public boolean win;

    @SerializedName("awardable_id")
    public int awardableId;

    @SerializedName("awardable_type")
    public String awardableType;

    @SerializedName("person_id")
    public int personId;

    /**
     * Returns the name so the award prints as its title; this is null when the JSON had no name.
     */
    public String toString() {
        return name;
    }

    public static class ListResponse {
        @SerializedName("awards")
        public List data;
    }
    public static class List extends ArrayList<Award> {}
}
