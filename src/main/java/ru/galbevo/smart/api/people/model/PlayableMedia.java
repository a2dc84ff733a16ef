/*
 * One playable work: its media object, read as a Serial, and its type string.
 */
package ru.galbevo.smart.api.people.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.smart.api.genericmediaelements.model.Serial;

public class PlayableMedia {

    @SerializedName("object")
    public Serial mSimilarMedia;

    @SerializedName("type")
    public String type;

    public String getType() {
        // Exactly "Movie" gives "movies", and any other value, such as "Serial", gives "serials".
        // type must be set before this is called.
        return type.contentEquals("Movie") ? "movies" : "serials";
    }

    public Serial getSimilarMedia() {
        return mSimilarMedia;
    }

    public PlayableMedia() {
    }
}
