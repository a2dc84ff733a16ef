/*
 * Gson model of a person reference with its own id, linked person id, name and profile image URL.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

public class Human {
    public int id;

    public String name;

    @SerializedName("person_id")
    public int personId;

    @SerializedName("profile_image_url")
    public String imageUrl;
}
