/*
 * One playable work: a server type tag plus the work itself, held as a Serial.
 */
package ru.galbevo.cinema.api.people.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.galbevo.cinema.api.genericmediaelements.model.Serial;

public class PlayableMedia implements Serializable {

    @SerializedName("type")
    public String type;

    @SerializedName("object")
    public Serial mSimilarMedia;

    public Serial getSimilarMedia() {
        return mSimilarMedia;
    }

    /**
     * Maps the tag to a plural segment: "Movie" gives "movies", and any other tag gives "serials".
     * type must be non-null.
     */
    public String getType() {
        if (type.contentEquals("Movie")) {
            return "movies";
        } else {
            return "serials";
        }
    }
}
