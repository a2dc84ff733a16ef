/*
 * Abstract Gson model that extends MediaElement with the detailed fields of a media item: titles,
 * pictures and trailers, credits, premiere dates, ratings, reviews, budget, facts and age marks.
 * Subclasses supply the concrete item kind, and hasRelease derives release status from the
 * premiere dates.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.objects.Award;
import ru.galbevo.cinema.api.feed.model.objects.Company;
import ru.galbevo.cinema.api.feed.model.objects.Coub;
import ru.galbevo.cinema.api.feed.model.objects.Credits;
import ru.galbevo.cinema.api.feed.model.objects.DateWithPrecision;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.feed.model.objects.Trailer;

public abstract class RootMediaElement extends MediaElement implements Serializable {

    public String description;
    public String slogan;
    @SerializedName("original_title")
    public String originalTitle;
    @SerializedName("international_title")
    public String internationalTitle;

    public ArrayList<Picture> pictures;
    public ArrayList<Trailer> trailers;

    /**
     * Stays false when the reply omits has_trailers.
     */
    @SerializedName("has_trailers")
    public boolean hasTrailers = false;

    public Coub coub;

    public Credits credits;

    @SerializedName("budget_currency")
    public String budgetCurrency;

    @SerializedName("action_text")
    public String actionText;

    @SerializedName("premiere_world")
    public DateWithPrecision premiereWorld;
    @SerializedName("premiere_rf")
    public DateWithPrecision premiereRf;
    @SerializedName("premiere_sj")
    public DateWithPrecision premiereSj;

    /**
     * Primitive ratings read 0.0 when a key is missing, so a zero cannot be told apart from no
     * rating.
     */
    @SerializedName("rating_sj")
    public double ratingSj;
    @SerializedName("rating_kinopoisk")
    public double ratingKinopoisk;
    @SerializedName("rating_imdb")
    public double ratingImdb;

    public Review.List reviews;

    public String quality;
    public long budget;

    public ArrayList<Fact> facts;

    /**
     * These lists start empty rather than null, so a reply that omits these keys still leaves
     * empty lists when Gson builds the object through a constructor.
     */
    @SerializedName("postscoring_languages")
    public ArrayList<String> postscoringLanguages = new ArrayList<>();
    public ArrayList<String> countries = new ArrayList<>();
    public ArrayList<Award> awards = new ArrayList<>();
    public ArrayList<Company> companies = new ArrayList<>();
    public ArrayList<LocationsModel> locations = new ArrayList<>();

    @SerializedName("age_mark_mpaa")
    public String ageMarkMpaa;
    @SerializedName("age_mark_rus")
    public String ageMarkRus;

    /**
     * True if any premiere date is present. For example, only premiere_rf set gives true, and all
     * three null gives false.
     */
    public boolean hasRelease() {
        return premiereWorld != null || premiereRf != null || premiereSj != null;
    }
}
