package ru.galbevo.smart.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.smart.api.feed.model.objects.ImageVersions;

public class SimilarMedia {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * The JSON key is poster, read into an ImageVersions object.
     */
    @SerializedName("poster")
    ImageVersions imageVersions;

    /**
     * Stays "movies" for serial results too, unless the JSON carries a mediaType key.
     */
    public String mediaType = "movies";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ImageVersions getPosters() {
        return imageVersions;
    }
}
