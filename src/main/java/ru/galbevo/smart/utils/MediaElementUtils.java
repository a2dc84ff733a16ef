/*
 * Turns media model objects into display data. It resolves movies, serials, seasons and episodes
 * to their root serial or movie. It also builds the short strings shown for genres, years, awards,
 * companies, locations, budget, release dates and episode titles. Most text builders cap genres at
 * the first two, put separators only between items, and upper-case the first character, which
 * needs a non-empty result. Release dates and episode titles come from string resources, through a
 * passed Context or the application context held by AppWrapper. All methods are static and keep no
 * state.
 */
package ru.galbevo.smart.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.feed.model.objects.Award;
import ru.galbevo.smart.api.feed.model.objects.Company;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;

public class MediaElementUtils {

    private static final String TAG = "MediaElementUtils";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String FREE_POLICY = "FreePolicy";

    /**
     * Any non-null element that is not a Movie, including seasons and episodes, maps to "serials";
     * null maps to an empty string.
     */
    public static String getMediaType(MediaElement mediaElement) {
        if (mediaElement == null) {
            return "";
        }

        if (mediaElement instanceof Movie) {
            return "movies";
        } else {
            return "serials";
        }
    }

    /**
     * Seasons and episodes resolve to the id of their owning serial through season.serial or
     * episode.season.serial, so those links must be set. Any other type, and null, yields 1.
     */
    public static int getMediaId(MediaElement mediaElement) {
        if (mediaElement instanceof Movie || mediaElement instanceof Serial) {
            return mediaElement.id;
        }
        else if (mediaElement instanceof SerialSeason || mediaElement instanceof SerialEpisode) {
            Serial serial = mediaElement instanceof SerialSeason ?
                    ((SerialSeason) mediaElement).serial :
                    ((SerialEpisode)mediaElement).season.serial;
            return serial.id;
        }
        return 1;
    }



    /**
     * Resolves the same way as getMediaId but returns the element itself. Unknown types and null
     * come back unchanged, and a warning is logged for whichever branch is taken.
     */
    public static MediaElement findRootMediaElement(MediaElement mediaElement) {
        if (mediaElement instanceof Movie || mediaElement instanceof Serial) {
            Log.w(TAG, "Movie || Serial");
            return mediaElement;
        }
        else if (mediaElement instanceof SerialSeason || mediaElement instanceof SerialEpisode) {
            Log.w(TAG, mediaElement instanceof SerialSeason ? "SerialSeason" : "SerialEpisode");
            return mediaElement instanceof SerialSeason ?
                ((SerialSeason) mediaElement).serial :
                ((SerialEpisode)mediaElement).season.serial;
        }
        Log.w(TAG, "return default");
        return mediaElement;
    }

    public static String getGenres(RootMediaElement me){
        String genres="";
        // Caps the list at two genres: with genres A, B and C the result is built from A and B
        // only, as "A, B".
        int siz = Math.min(2, me.genres.size());
        List<Genre> gen=me.genres.subList(0,siz);
        for(int i=0; i<gen.size(); i++){
            genres+=gen.get(i).toString()+((i!= gen.size()-1)?", ":"");
        }
        // Capitalises the first character, so there must be at least one genre; an empty string
        // makes substring(0, 1) throw StringIndexOutOfBoundsException.
        genres=genres.substring(0, 1).toUpperCase()+ genres.substring(1);
        return genres;
    }

    /**
     * Builds "genres, year" for movies and "genres, start - end" for serials. For example, genres
     * printing as drama and comedy, with start 2010 and no end, give "Drama, comedy, 2010 -
     * <current year>...". When start equals end, only the start year is shown. The final
     * capitalisation throws if nothing at all was appended.
     */
    public static String getReadableShortInfo(final RootMediaElement me) {
        String result = "";
        int siz = Math.min(2, me.genres.size());
        List<Genre> limitedGen=me.genres.subList(0,siz);
        for(int i = 0; i< limitedGen.size(); i++){
            result += limitedGen.get(i).toString()+((i!= limitedGen.size()-1)?", ":"");
        }
        if (me instanceof Movie) {
            if (me.premiereWorld != null && me.premiereWorld.getYear() != 0) {
                result += ", " + me.premiereWorld.getYear();
            }
        } else {
            if (me.production_start_year != null && !me.production_start_year.isEmpty()) {
                result += ", " + me.production_start_year;
                if (!me.production_start_year.equals(me.production_end_year)) {
                    // A missing, empty or literal "null" end year counts as still running, so the
                    // current calendar year plus an ellipsis is shown instead.
                    if (me.production_end_year != null && !me.production_end_year.isEmpty() && !me.production_end_year.equals("null") ) {
                        result += " - " + me.production_end_year;
                    } else {
                        result += " - " + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "...";
                    }
                }
            }
        }
        result=result.substring(0, 1).toUpperCase()+ result.substring(1);
        return result;
    }

    /**
     * Search variant of getReadableShortInfo: the year goes on a new line, and the range is
     * written even when start and end match, so 2015 and 2015 give "2015 - 2015".
     */
    public static String getReadableShortInfoSearch(RootMediaElement me) {
        String genres="";
        int siz = Math.min(2, me.genres.size());
        List<Genre> limitedGen=me.genres.subList(0,siz);
        for(int i=0; i<limitedGen.size(); i++){
            genres+=limitedGen.get(i).toString()+((i!= limitedGen.size()-1)?", ":"");
        }

        if (me instanceof Movie) {
            if (me.premiereWorld != null && me.premiereWorld.getYear() != 0) {
                genres += "\n" + me.premiereWorld.getYear();
            }
        } else {
            if (me.production_start_year != null && !me.production_start_year.isEmpty()) {
                genres += "\n" + me.production_start_year;
                if (me.production_end_year != null && !me.production_end_year.isEmpty() && !me.production_end_year.equals("null")) {
                    genres += " - " + me.production_end_year;
                } else {
                    genres += " - " + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "...";
                }
            }
        }
        // Unlike the other builders, an empty result is accepted here: the out-of-range exception
        // is swallowed and the empty string is returned.
        try {
            genres = genres.substring(0, 1).toUpperCase() + genres.substring(1);
        } catch (StringIndexOutOfBoundsException ignored) {
        }
        return genres;
    }

    /**
     * Joins the award strings with newlines and no trailing separator; an empty list gives an
     * empty string.
     */
    public static String getReadableAwards(final ArrayList<Award> awards) {
        String awardsRes="";
        for(int i=0;i<awards.size();i++){
            awardsRes+=awards.get(i).toString();
            awardsRes += ((i != awards.size() - 1) ? "\n" : "");
        }
        return awardsRes;
    }
    /**
     * Same newline join as getReadableAwards, using each company's name field.
     */
    public static String getReadableCompanies(final ArrayList<Company> companies) {
        String compRes="";
        for(int i=0;i<companies.size();i++){
            compRes+=companies.get(i).name;
            compRes+=((i!=companies.size()-1)?"\n":"");
        }
        return compRes;
    }
    /**
     * Joins every genre without the two-item cap, then capitalises, so an empty list throws as in
     * getGenres.
     */
    public static String getReadableGenres(final ArrayList<Genre> genres) {
        String genreRes="";
        for(int i=0;i<genres.size();i++){
            genreRes+=genres.get(i).toString()+((i!= genres.size()-1)?", ":"");
        }
        genreRes=genreRes.substring(0, 1).toUpperCase()+ genreRes.substring(1);
        return genreRes;
    }

    /**
     * Every name except the last is followed by a comma, and the last by a full stop, so Moscow
     * and Paris give "Moscow, Paris."; an empty list gives an empty string.
     */
    public static String getReadableLocations(final ArrayList<LocationsModel> locations) {
        String locRes="";
        for(int i=0;i<locations.size();i++){
            locRes+=locations.get(i).name;
            locRes+=((i!=locations.size()-1)?", ":".");
        }
        return locRes;
    }

    public static String getReadableBudget(RootMediaElement me){
        return "$ "+me.budget;
    }

    /**
     * Produces up to three lines in a fixed order: premiereWorld, premiereRf, premiereSj. Each
     * line is the localised date followed by its resource suffix. Newlines appear only between
     * entries that are present, and the result is empty when no premiere is set.
     */
    public static String getReadableRelease(Context context, RootMediaElement me){
        String res="";
        if(me.premiereWorld!=null) {
            res += me.premiereWorld.getLocaleDate(context)+
                    getString(context, R.string.tabbed_fragment_info_release_world);
        }
        if(me.premiereRf!=null) {
            res += (res.isEmpty()?"":"\n") + me.premiereRf.getLocaleDate(context)+
                    getString(context, R.string.tabbed_fragment_info_release_russia);
        }
        if(me.premiereSj!=null) {
            res += (!res.isEmpty()?"\n":"") + me.premiereSj.getLocaleDate(context)+
                    getString(context, R.string.tabbed_fragment_info_release_sj);
        }
        return res;
    }

    private static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Delegates to PremiereAndAnnounceEvent, building one only to read its root media back.
     */
    public static RootMediaElement castMediaToRootMedia(MediaElement mediaElement) {
        return new PremiereAndAnnounceEvent(mediaElement).getRootMedia();
    }

    /**
     * Unrecognised marks fall back to the 0+ drawable; a null ageMarkRus makes the string switch
     * throw NullPointerException.
     */
    public static int getAgeLimitsDrawableId(RootMediaElement rme){
        switch (rme.ageMarkRus){
            case "0+":
                return R.drawable.ic_age_limits_0;
            case "6+":
                return R.drawable.ic_age_limits_6;
            case "12+":
                return R.drawable.ic_age_limits_12;
            case "16+":
                return R.drawable.ic_age_limits_16;
            case "18+":
                return R.drawable.ic_age_limits_18;
        }
        return R.drawable.ic_age_limits_0;
    }

    /**
     * Fills the serial_episode_title format with season number, episode number, serial title and
     * episode title, in that order, using the application context rather than one from the caller.
     */
    public static String getSerialName(Serial serial,SerialSeason serialSeason, SerialEpisode serialEpisode) {
        return String.format(AppWrapper.INSTANCE.getContext().getResources().getString(R.string.serial_episode_title),
                String.valueOf(serialSeason.number),
                String.valueOf(serialEpisode.number),
                serial.title, serialEpisode.title);
    }

}
