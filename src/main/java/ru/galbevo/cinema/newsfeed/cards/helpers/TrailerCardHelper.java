/*
 * Supplies trailer card data from a TrailerEvent. setEvent caches the event's media, its root
 * media and its trailer. The title, poster image and colour come from the trailer, while the
 * genre-and-year line comes from the root media. The trailer-based getters return "" when no
 * trailer is set.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import android.content.Context;

import ru.galbevo.cinema.api.feed.model.events.TrailerEvent;
import ru.galbevo.cinema.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.utils.Size;

public class TrailerCardHelper {
    private final String TAG = TrailerCardHelper.class.getSimpleName();
    private TrailerEvent mEvent;
    private Context mContext;
    private MediaElement mMedia;
    private Trailer mTrailer;
    private RootMediaElement mRootMedia;

    public TrailerCardHelper(Context context) {
        mContext = context;
    }

    public String getDominantColor() {
        if (mTrailer != null) {
            return mTrailer.poster.dominantColor;
        }
        return "";
    }

    /**
     * Uses only the first genre plus the world premiere year, e.g. "thriller" with a 2015 premiere
     * gives "thriller, 2015". No genres gives just the year, and neither gives "". The genre is
     * not capitalised.
     */
    public String getGenreAndYear() {
        String genre = "";

        if (mRootMedia.genres != null && mRootMedia.genres.size() != 0) {
            genre = mRootMedia.genres.get(0).name;
        }

        if (mRootMedia.premiereWorld != null) {
            // The separator is added only when a genre comes before the year.
            genre += (genre.isEmpty() ? "" : ", ") + mRootMedia.premiereWorld.getYear();
        }

        return genre;
    }

    public String getPosterUrl(Size size) {
        if (mTrailer != null) {
            return mTrailer.poster.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    public String getTitle() {
        if (mTrailer != null) {
            return mTrailer.title;
        }
        return "";
    }

    public void setEvent(TrailerEvent event) {
        mEvent = event;
        mMedia = mEvent.media;
        mRootMedia = mEvent.getRootMedia();
        mTrailer = mEvent.trailer;
    }
}
