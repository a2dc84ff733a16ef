/*
 * Provides premiere and announcement card text for a media element that may be a movie, a serial,
 * a season or an episode. Two fields drive everything: mMedia is the element itself, and
 * mRootMedia is the top-level work it belongs to, which carries the title, genres, ratings, years
 * and action text. Either setEvent or setMedia must run first to fill both. setEvent takes the
 * root from the event, while setMedia derives it by walking from episode to season to serial. Type
 * checks on mMedia choose the card label and subtitle, and localized strings come from the context
 * given at construction.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import android.content.Context;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Movie;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.Size;

public class PremiereCardHelper {

    private final String TAG = PremiereCardHelper.class.getSimpleName();
    private PremiereAndAnnounceEvent mEvent;
    private MediaElement mMedia;
    private RootMediaElement mRootMedia;
    private Context mContext;

    public PremiereCardHelper(Context context) {
        mContext = context;
    }

    /**
     * The order is: the root's non-empty action text, then the media's subjectTitle, then the type
     * label from getCardType. An empty subjectTitle is still returned, since only null falls
     * through.
     */
    public String getActionText() {
        if (mRootMedia.actionText == null || mRootMedia.actionText.isEmpty()) {
            if (mMedia.subjectTitle == null) {
                return getCardType();
            } else {
                return mMedia.subjectTitle;
            }
        } else {
            return mRootMedia.actionText;
        }

    }

    /**
     * Anything that is not a serial, episode or season, including movies, gets the premiere label.
     */
    public String getCardType() {
        if (mMedia instanceof Serial) {
            return mContext.getResources().getString(R.string.new_serial);
        } else if (mMedia instanceof SerialEpisode) {
            return mContext.getResources().getString(R.string.new_series);
        } else if (mMedia instanceof SerialSeason) {
            return mContext.getResources().getString(R.string.new_season);
        } else {
            return mContext.getResources().getString(R.string.premiere_on_galbevo);
        }
    }

    public String getDominantColor() {
        if (mMedia.poster == null) return "";

        return mMedia.poster.dominantColor;
    }

    /**
     * Joins all root genres, then always appends ", " and a year range running from the start year
     * (or the world premiere year) to the end year, with "..." for an open end. For example,
     * genres "drama" and "crime" with start "2008" and no end give "Drama, crime, 2008-...". With
     * no genres the text starts with ", ".
     */
    public String getFullGenreAndYear() {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mRootMedia.genres.size(); i++) {
            result.append(mRootMedia.genres.get(i).name);
            if (i != (mRootMedia.genres.size() - 1)) {
                result.append(", ");
            }
        }
        result.append(", ");

        if (mRootMedia.production_start_year != null && !mRootMedia.production_start_year.equals("")) {
            result.append(mRootMedia.production_start_year);
        } else {
            result.append(mRootMedia.premiereWorld.getYear());
        }
        result.append("-");
        if (mRootMedia.production_end_year != null && !mRootMedia.production_end_year.equals("")) {
            result.append(mRootMedia.production_end_year);
        } else {
            result.append("...");
        }
        // Capitalises only the first character of the built text.
        return result.toString().substring(0, 1).toUpperCase() + result.substring(1);
    }

    public String getGenreAndYear() {
        return MediaElementUtils.getReadableShortInfo(mRootMedia);
    }

    public String getGenres() {
        return MediaElementUtils.getGenres(mRootMedia);
    }

    public String getOriginalTitle() {
        if (mRootMedia == null) return "";

        return mRootMedia.originalTitle;
    }

    public String getPosterUrl(Size size) {
        if (mMedia.poster != null) {
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    public double getRatingImdb() {
        return mRootMedia.ratingImdb;
    }

    public double getRatingKp() {
        return mRootMedia.ratingKinopoisk;
    }

    /**
     * Movies and serials have no subtitle. An episode shows its own title, and a season shows its
     * number directly followed by the season_lowercase string, with nothing added between them.
     */
    public String getSubTitle() {
        if (mMedia instanceof Movie || mMedia instanceof Serial) {
            return "";
        } else if (mMedia instanceof SerialEpisode) {
            SerialEpisode episode = (SerialEpisode) mMedia;
            return episode.title;
        } else if (mMedia instanceof SerialSeason) {
            SerialSeason season = (SerialSeason) mMedia;
            return season.number + mContext.getResources().getString(R.string.season_lowercase);
        }
        return "";
    }


    /**
     * Fills the series_of_season format with the episode number first, then the number of its
     * season.
     */
    public String getSubtitleForEpisode() {
        if (mMedia instanceof SerialEpisode) {
            SerialEpisode episode = (SerialEpisode) mMedia;
            return String.format(
                    mContext.getResources().getString(R.string.series_of_season),
                    episode.number,
                    episode.season.number
            );
        } else {
            return "";
        }
    }

    public String getTitle() {
        if (mRootMedia == null) return "";

        return mRootMedia.title;
    }

    public RootMediaElement getmRootMedia() {
        return mRootMedia;
    }


    /**
     * True exactly when getActionText would return the root's action text.
     */
    public boolean isSale() {
        return mRootMedia.actionText != null && !mRootMedia.actionText.isEmpty();
    }


    public void setEvent(PremiereAndAnnounceEvent event) {
        mEvent = event;
        mMedia = mEvent.media;
        mRootMedia = mEvent.getRootMedia();
    }

    /**
     * Episodes resolve through their season to the serial, and seasons resolve to their serial.
     * Any other element is cast to RootMediaElement, so it must be one or the cast throws
     * ClassCastException.
     */
    public void setMedia(MediaElement mediaElement) {
        mMedia = mediaElement;
        if (mediaElement instanceof SerialEpisode) {
            mRootMedia = ((SerialEpisode) mediaElement).season.serial;
        } else if (mediaElement instanceof SerialSeason) {
            mRootMedia = ((SerialSeason) mediaElement).serial;
        } else {
            mRootMedia = (RootMediaElement) mediaElement;
        }
    }
}
