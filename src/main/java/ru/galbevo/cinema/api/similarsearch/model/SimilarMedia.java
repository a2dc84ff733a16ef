/*
 * Card data for a similar title: Gson fills id, poster and title, while mediaType is set
 * separately. The of factory builds the same card from a MediaElement so other models can reuse
 * it.
 */
package ru.galbevo.cinema.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.cinema.api.feed.model.objects.ImageVersions;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class SimilarMedia {

    @SerializedName("id")
    private int id;
    @SerializedName("poster")
    ImageVersions imageVersions;
    @SerializedName("title")
    private String title;

    /**
     * Parsed cards keep this "movies" default unless the JSON has a mediaType key; of overwrites
     * it with the caller's value.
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

    /**
     * A card for a media element that came in another model, e.g. a person's playable work.
     */
    public static SimilarMedia of(MediaElement media, String mediaType) {
        // Fields are copied by reference, so the poster ImageVersions object is shared with the
        // source MediaElement.
        SimilarMedia similarMedia = new SimilarMedia();
        similarMedia.id = media.id;
        similarMedia.title = media.title;
        similarMedia.imageVersions = media.poster;
        similarMedia.mediaType = mediaType;
        return similarMedia;
    }
}
