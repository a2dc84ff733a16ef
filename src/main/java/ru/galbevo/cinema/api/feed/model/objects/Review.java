/*
 * Gson model of a user review with title, text, rating, author, creation time and moderation
 * state, tied to what it reviews by reviewableId and reviewableType. ListResponse unwraps the
 * 'reviews' array.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.my.model.UserData;

public class Review implements Serializable {
    public int id;

    public String title;

    public String text;

    public double rate;

    /**
     * Kept as the raw JSON text; no date parsing happens here.
     */
    @SerializedName("created_at")
    public String createdAt;

    public UserData.Data user;

    @SerializedName("reviewable_id")
    public int reviewableId;

    @SerializedName("reviewable_type")
    public String reviewableType;

    @SerializedName("moderation_state")
    public String moderationState;

    public static class ListResponse {
        @SerializedName("reviews")
        public List data;
    }
    public static class List extends ArrayList<Review> {}
}
