/*
 * Gson target for the playable works response, mapping its "works" array to PlayableMedia entries;
 * the list is null if the key is absent.
 */
package ru.galbevo.smart.api.people.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListPlayableMedia {

    @SerializedName("works")
    public ArrayList<PlayableMedia> mPlayableMedias;

    public ArrayList<PlayableMedia> getPlayableMedias() {
        return mPlayableMedias;
    }

    public ListPlayableMedia() {
    }
}
