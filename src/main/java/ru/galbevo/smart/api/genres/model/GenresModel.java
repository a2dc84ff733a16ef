/*
 * Gson model holding the genre list parsed from the "genres" JSON key.
 */
package ru.galbevo.smart.api.genres.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Genre;

public class GenresModel {

    @SerializedName("genres")
    ArrayList<Genre> mGenres;

    /**
     * Returns null if the response had no "genres" key, because Gson leaves the field unset.
     */
    public ArrayList<Genre> getGenres() {
        return mGenres;
    }

}
