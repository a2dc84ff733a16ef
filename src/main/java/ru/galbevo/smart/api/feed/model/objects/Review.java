/*
 * Gson model of a user review with its rate, title, text, target type and id, and moderation
 * state. The nested List and ListResponse read a "reviews" array.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.smart.api.my.model.UserData;

public class Review implements Serializable {

    public int id;

    public UserData.Data user;

    public double rate;

    public String title;

    public String text;

    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("reviewable_type")
    public String reviewableType;

    @SerializedName("reviewable_id")
    public int reviewableId;

    @SerializedName("moderation_state")
    public String moderationState;

    public static class List extends ArrayList<Review> {
    }

    public static class ListResponse {

        @SerializedName("reviews")
        public List data;
    }
}
