package ru.galbevo.cinema.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.cinema.api.feed.model.objects.ImageVersions;

public class SimilarMedia {

    @SerializedName("id")
    private int id;
    @SerializedName("poster")
    ImageVersions imageVersions;
    @SerializedName("title")
    private String title;

    /**
     * Defaults to "movies", so callers that handle serial results must reassign it.
     */
    public String mediaType = "movies";

    public int getId() {
        return id;
    }

    public ImageVersions getPosters() {
        return imageVersions;
    }

    public String getTitle() {
        return title;
    }
}
