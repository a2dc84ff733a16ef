/*
 * Card data for one similar title: an id, a title, poster versions and a media type. Gson fills
 * the first three from JSON, and of() builds a card from a MediaElement.
 */
package ru.galbevo.smart.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.smart.api.feed.model.objects.ImageVersions;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class SimilarMedia {
    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    @SerializedName("poster")
    ImageVersions imageVersions;

    /**
     * Starts as "movies" and stays so after Gson parsing unless the JSON has a mediaType key; of()
     * sets it from its argument.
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

    /**
     * A card for a media element that came in another model, e.g. a person's playable work.
     */
    public static SimilarMedia of(MediaElement media, String mediaType) {
        SimilarMedia similarMedia = new SimilarMedia();
        similarMedia.id = media.id;
        similarMedia.title = media.title;
        similarMedia.imageVersions = media.poster;
        similarMedia.mediaType = mediaType;
        return similarMedia;
    }
}
