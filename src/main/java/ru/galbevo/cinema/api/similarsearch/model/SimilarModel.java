/*
 * Gson target for the similar response, which carries the list under either a movies or a serials
 * key.
 */
package ru.galbevo.cinema.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SimilarModel {

    @SerializedName("movies")
    ArrayList<SimilarMedia> mMoviesList;

    @SerializedName("serials")
    ArrayList<SimilarMedia> mSerialsList;

    public ArrayList<SimilarMedia> getModelsList() {
        // Prefers the movies list, falls back to serials, and returns null when neither key was
        // present.
        return mMoviesList == null ? mSerialsList : mMoviesList;
    }
}
