/*
 * Response body of the playable-works endpoint; the JSON "works" array maps to PlayableMedia
 * items.
 */
package ru.galbevo.cinema.api.people.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListPlayableMedia {

    @SerializedName("works")
    public ArrayList<PlayableMedia> mPlayableMedias;

    public ArrayList<PlayableMedia> getPlayableMedias() {
        return mPlayableMedias;
    }
}
