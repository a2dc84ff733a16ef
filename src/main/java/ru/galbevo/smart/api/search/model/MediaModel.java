/*
 * Extends the shared media element with extra keys a search hit can carry, such as seasons count,
 * episode number, season, ampluas, profile image and air date. The three favorite hooks each build
 * a request from the inherited id, so an add, remove or check always targets this element's id.
 * Most of its getters expose inherited fields rather than ones declared here.
 */
package ru.galbevo.smart.api.search.model;

import com.google.gson.annotations.SerializedName;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.DateWithPrecision;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.smart.api.feed.model.objects.ImageVersions;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.api.movies.request.AddFavoriteRequest;
import ru.galbevo.smart.api.movies.request.IsFavoriteRequest;
import ru.galbevo.smart.api.movies.request.RemoveFavoriteRequest;
import ru.galbevo.smart.api.my.model.Gender;

public class MediaModel extends RootMediaElement {
    @SerializedName("name")
    public String name;
    @SerializedName("seasons_count")
    public String seasons_count;
    @SerializedName("number")
    public int number;
    @SerializedName("serial_season")
    public SerialSeason serialSeason;
    @SerializedName("ampluas")
    public ArrayList<Amplua> ampluas;
    @SerializedName("profile_image")
    public ImageVersions profileImage;
    @SerializedName("airdate")
    public DateWithPrecision airdate;
    /**
     * Has no SerializedName, so Gson matches it to a JSON key spelled gender.
     */
    public Gender gender;
    /**
     * Uses the request classes from the movies package, not the serial-episode ones, so favorite
     * calls go out with whatever type those classes set.
     */
    @Override
    public SpiceRequest<Favorite> getAddFavoriteRequest() {
        return new AddFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getRemoveFavoriteRequest() {
        return new RemoveFavoriteRequest(id);
    }

    @Override
    public SpiceRequest<Favorite> getIsFavoriteRequest() {
        return new IsFavoriteRequest(id);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Genre> getGenres() {
        return genres;
    }

    public String getProduction_start_year() {
        return production_start_year;
    }

    public String getProduction_end_year() {
        return production_end_year;
    }

    public String getSeasons_count() {
        return seasons_count;
    }

    public DateWithPrecision getPremiereWorld() {
        return premiereWorld;
    }

    public DateWithPrecision getPremiereRF() {
        return premiereRf;
    }

}
