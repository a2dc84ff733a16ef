/*
 * Gson target for the genre list response, which exposes the parsed list read from the JSON key
 * genres.
 */
package ru.galbevo.cinema.api.genres.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Genre;

public class GenresModel {
    /**
     * Stays null if the response has no genres key.
     */
    @SerializedName("genres")
    ArrayList<Genre> mGenres;

    /**
     * Returns GenresList
     * @return ArrayList of genres
     */
    public ArrayList<Genre> getGenres() {
        return mGenres;
    }

}
