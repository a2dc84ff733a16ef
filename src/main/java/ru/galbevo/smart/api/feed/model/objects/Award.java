/*
 * Gson model of one award entry with its winner flag and year, plus list and response wrappers
 * that read an "awards" array.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Award implements Serializable {

    public int id;

    public String name;

    @SerializedName("awardable_type")
    public String awardableType;

    @SerializedName("person_id")
    public int personId;

    @SerializedName("awardable_id")
    public int awardableId;

    public boolean win;

    public int year;

    @Override
    public String toString() {
        return name;
    }

    /**
     * Named ArrayList subclass, so the element type survives erasure for deserialization.
     */
    public static class List extends ArrayList<Award>{
    }

    public static class ListResponse {

        @SerializedName("awards")
        public List data;
    }
}
