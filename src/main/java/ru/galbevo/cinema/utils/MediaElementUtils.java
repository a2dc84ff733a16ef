/*
 * Turns media-model data into display strings and maps media elements to ids, type names, age
 * icons and root elements. Seasons and episodes are resolved upward through season.serial and
 * episode.season.serial, so callers can treat any element as its movie or serial. Several text
 * helpers share one pattern: take the first two genres, join them with ", ", optionally add a year
 * or year range, and upper-case the first character. getSerialName reads resources through
 * ApplicationWrapper's context, while getReadableRelease uses the context its caller passes.
 */
package ru.galbevo.cinema.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.objects.Award;
import ru.galbevo.cinema.api.feed.model.objects.Company;
import ru.galbevo.cinema.api.feed.model.objects.DateWithPrecision;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;

public class MediaElementUtils {

    public static final String FREE_POLICY = "FreePolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";

    private static final String TAG = "MediaElementUtils";

    /**
     * Fills the serial_episode_title template with season number, episode number, serial title and
     * episode title in that order, so the placeholders in that string must follow this order;
     * season and episode must be non-null.
     */
    public static String getSerialName(Serial serial, SerialSeason season, SerialEpisode episode) {
        return String.format(ApplicationWrapper.getContext().getResources().getString(R.string.serial_episode_title),
                String.valueOf(season.number), String.valueOf(episode.number), serial.title, episode.title);
    }

    // seasons and episodes resolve to the id of their serial; unknown types give 1
    public static int getMediaId(MediaElement mediaElement) {
        if (mediaElement instanceof Movie) {
            return mediaElement.id;
        }
        if (mediaElement instanceof Serial){
            return mediaElement.id;
        }
        if(mediaElement instanceof SerialSeason) {
            return ((SerialSeason)mediaElement).serial.id;
        }
        if(mediaElement instanceof SerialEpisode){
            return ((SerialEpisode)mediaElement).season.serial.id;
        }

        return 1;
    }

    /**
     * Search-list variant: genres and year go on separate lines. Example: genres drama, comedy,
     * crime on a serial with start year S and no end year give "Drama, comedy\nS - C...", where C
     * is the current calendar year.
     */
    public static String getReadableShortInfoSearch(RootMediaElement movie) {
        List<Genre> genres = movie.genres;
        String genresLimited = "";
        // At most two genres are shown; subList keeps the first ones in list order.
        int limit = genres.size() > 2 ? 2 : genres.size();
        List<Genre> subList = genres.subList(0, limit);
        for (int i = 0; i < subList.size() ; i++) {
            // The separator is skipped after the last genre, so there is no trailing ", ".
            genresLimited = genresLimited.concat(subList.get(i).toString() + (i == subList.size() - 1 ? "" : ", "));
        }
        if (movie instanceof Movie) {
            // Movies show only the world-premiere year, and skip it when getYear() returns 0.
            if(movie.premiereWorld != null && movie.premiereWorld.getYear() != 0) {
                genresLimited = genresLimited.concat("\n" + movie.premiereWorld.getYear());
            }
        } else {
            if(movie.production_start_year != null && !movie.production_start_year.isEmpty()) {
                genresLimited = genresLimited.concat("\n" + movie.production_start_year);
                // An end year that is null, empty or the literal text "null" counts as still
                // running and is shown as the current year followed by "...".
                if (movie.production_end_year == null || movie.production_end_year.isEmpty() || movie.production_end_year.equals("null")) {
                    genresLimited = genresLimited.concat(" - " + Calendar.getInstance().get(Calendar.YEAR) + "...");
                } else {
                    genresLimited = genresLimited.concat(" - " + movie.production_end_year);
                }
            }

        }
        // An empty result (no genres and no year) makes substring(0, 1) throw; the catch then
        // returns the empty string unchanged.
        try {
            return genresLimited.substring(0, 1).toUpperCase() + genresLimited.substring(1);
        } catch (StringIndexOutOfBoundsException e) {
            return genresLimited;
        }
    }

    /**
     * Card variant: the same parts as the search version, but on one line separated by ", ", e.g.
     * "Drama, comedy, S - E".
     */
    public static String getReadableShortInfo(RootMediaElement movie) {
        List<Genre> genres = movie.genres;
        String genresLimited = "";
        int limit = genres.size() > 2 ? 2 : genres.size();
        List<Genre> subList = genres.subList(0, limit);
        for (int i = 0; i < subList.size() ; i++) {
            genresLimited = genresLimited.concat(subList.get(i).toString() + (i == subList.size() - 1 ? "" : ", "));
        }
        if (movie instanceof Movie) {
            if(movie.premiereWorld != null && movie.premiereWorld.getYear() != 0) {
                genresLimited = genresLimited.concat(", " + movie.premiereWorld.getYear());
            }
        } else {
            if(movie.production_start_year != null && !movie.production_start_year.isEmpty()) {
                genresLimited = genresLimited.concat(", " + movie.production_start_year);
                // When the start and end years are equal, only one year is shown, e.g. "Drama, S"
                // rather than "Drama, S - S".
                if (!movie.production_start_year.equals(movie.production_end_year)) {
                    if (movie.production_end_year == null || movie.production_end_year.isEmpty() || movie.production_end_year.equals("null")) {
                        genresLimited = genresLimited.concat(" - " + Calendar.getInstance().get(Calendar.YEAR) + "...");
                    } else {
                        genresLimited = genresLimited.concat(" - " + movie.production_end_year);
                    }
                }

            }

        }
        // Only the first character is upper-cased; the rest keeps the genre text as given.
        return genresLimited.substring(0, 1).toUpperCase() + genresLimited.substring(1);
    }

    /**
     * Returns "" for null, "movies" for a Movie, and "serials" for every other type, seasons and
     * episodes included.
     */
    public static String getMediaType(MediaElement me) {
        if(me == null){
            return "";
        }

        if (me instanceof Movie) {
            return "movies";
        } else {
            return "serials";
        }

    }

    public static int getAgeLimitsDrawableId(RootMediaElement me) {
        // A switch on a String throws NullPointerException when ageMarkRus is null, so it must be
        // set; any mark not listed, such as "0+", falls back to the zero-age icon.
        switch (me.ageMarkRus) {
            case "6+":
                return R.drawable.ic_age_limits_6;
            case "12+":
                return R.drawable.ic_age_limits_12;
            case "18+":
                return R.drawable.ic_age_limits_18;
            case "16+":
                return R.drawable.ic_age_limits_16;
            default:
                return R.drawable.ic_age_limits_0;
        }
    }

    public static String getReadableBudget(RootMediaElement me) {
        return "$ " + me.budget;
    }

    /**
     * Same first-two-genre join as the short-info helpers, with no year; substring(0, 1) needs the
     * list to be non-empty.
     */
    public static String getGenres(RootMediaElement movie) {
        List<Genre> genres = movie.genres;
        String genresLimited = "";
        int limit = genres.size() > 2 ? 2 : genres.size();
        List<Genre> subList = genres.subList(0, limit);
        for (int i = 0; i < subList.size() ; i++) {
            genresLimited = genresLimited.concat(subList.get(i).toString() + (i == subList.size() - 1 ? "" : ", "));
        }
        return genresLimited.substring(0, 1).toUpperCase() + genresLimited.substring(1);
    }

    /**
     * Puts each company name on its own line with no trailing newline; an empty list gives "".
     */
    public static String getReadableCompanies(ArrayList<Company> companies) {
        String result = "";

        for (int i = 0; i < companies.size(); i++) {
            result += companies.get(i).name;
            if(i != companies.size()-1) {
                result+="\n";
            }
        }

        return result;
    }

    public static String getReadableAwards(ArrayList<Award> awards) {
        String result = "";

        for (int i = 0; i < awards.size(); i++) {
            // Each award's toString supplies its line of text.
            result += awards.get(i).toString();
            if(i != awards.size()-1) {
                result+="\n";
            }
        }

        return result;
    }

    /**
     * Unlike getGenres, this joins every genre, not just the first two, then upper-cases the first
     * character, which needs a non-empty list.
     */
    public static String getReadableGenres(ArrayList<Genre> genres) {
        String list_of_genres = "";

        for (int i = 0; i < genres.size(); i++) {
            list_of_genres += genres.get(i).toString();
            if(i != genres.size()-1) {
                list_of_genres+=", ";
            }
        }

        return list_of_genres.substring(0, 1).toUpperCase() + list_of_genres.substring(1);
    }

    public static String getReadableLocations(ArrayList<LocationsModel> locationsModels) {
        String list_of_locations = "";

        for (int i = 0; i < locationsModels.size(); i++) {
            list_of_locations += locationsModels.get(i).name;
            // Every name but the last is followed by ", " and the last by ".", e.g. [A, B] gives
            // "A, B."; an empty list gives "".
            list_of_locations += (i != locationsModels.size()-1) ? ", " : ".";
        }

        return list_of_locations;
    }

    private static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Puts each available premiere on its own line in world, Russia, sj order, each as the
     * localized date followed by its label string; missing premieres are skipped, and if all are
     * missing the result is "".
     */
    public static String getReadableRelease(Context context, RootMediaElement me) {
        String result_begin = "";

        if(me.premiereWorld != null) {
            result_begin += me.premiereWorld.getLocaleDate(context)
                    + getString(context, R.string.tabbed_fragment_info_release_world);
        }

        if(me.premiereRf != null) {
            // The newline goes in only when an earlier line exists, so the text never starts with
            // a blank line.
            result_begin += (result_begin.isEmpty() ? "" : "\n")
                    + me.premiereRf.getLocaleDate(context)
                    + getString(context, R.string.tabbed_fragment_info_release_russia);
        }

        if(me.premiereSj != null) {
            result_begin += (result_begin.isEmpty() ? "" : "\n")
                    + me.premiereSj.getLocaleDate(context)
                    + getString(context, R.string.tabbed_fragment_info_release_sj);
        }

        return result_begin;
    }

    public static RootMediaElement castMediaToRootMedia(MediaElement movie) {
        // Hands the conversion to PremiereAndAnnounceEvent, which wraps the element and returns it
        // as a RootMediaElement.
        return new PremiereAndAnnounceEvent(movie).getRootMedia();
    }

    /**
     * Object counterpart of getMediaId: seasons and episodes return their serial, while movies,
     * serials and any other type come back unchanged rather than as a default; each branch logs at
     * warn level under TAG.
     */
    public static MediaElement findRootMediaElement(MediaElement mediaElement) {
        if(!(mediaElement instanceof Movie) && !(mediaElement instanceof Serial)) {
            if (mediaElement instanceof SerialSeason) {
                Log.w(TAG, "SerialSeason");
                return ((SerialSeason) mediaElement).serial;
            } else if (mediaElement instanceof SerialEpisode) {
                Log.w(TAG, "SerialEpisode");
                return ((SerialEpisode) mediaElement).season.serial;
            } else {
                Log.w(TAG, "return default");
                return mediaElement;
            }
        }
        Log.w(TAG, "Movie || Serial");
        return mediaElement;
    }

}
