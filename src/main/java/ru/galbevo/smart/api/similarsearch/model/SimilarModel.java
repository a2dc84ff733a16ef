/*
 * Gson model holding similar titles under either movies or serials.
 */
package ru.galbevo.smart.api.similarsearch.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SimilarModel {
    @SerializedName("movies")
    ArrayList<SimilarMedia> mMoviesList;
    @SerializedName("serials")
    ArrayList<SimilarMedia> mSerialsList;

    public ArrayList<SimilarMedia> getModelsList() {
        // Prefers movies; if that key was absent, it returns serials, which may itself be null.
        return mMoviesList == null ? mSerialsList : mMoviesList;
    }
}
