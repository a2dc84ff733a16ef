package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

/**
 * Person reference in a connection. personId is stored separately from id.
 */
public class Human {

    public int id;

    public String name;

    @SerializedName("profile_image_url")
    public String imageUrl;

    @SerializedName("person_id")
    public int personId;
}
