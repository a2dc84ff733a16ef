/*
 * Turns a NewsEvent into card text and imagery. setEvent stores the event and caches the media
 * element of its first subject, if there is one. The picture getters prefer the event's main
 * picture and fall back to that media's poster. The film title and year come from the cached
 * media, and the date is formatted by DateFormatter from the event's occurrence time.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.utils.DateFormatter;
import ru.galbevo.smart.utils.Size;

public class NewsCardHelper {
    private final String TAG = NewsCardHelper.class.getSimpleName();
    private MediaElement mMedia;
    private NewsEvent mEvent;

    public NewsCardHelper() {
    }

    public String getDate() {
        return DateFormatter.getReadableDate(mEvent.occurredAt);
    }

    public String getDescription() {
        return mEvent.text;
    }

    /**
     * The main picture wins and the media poster is the fallback. When neither exists the result
     * is "".
     */
    public String getDominantColor() {
        if (mEvent.mainPicture != null) {
            return mEvent.mainPicture.image.dominantColor;
        } else {
            if (mMedia != null && mMedia.poster != null) return mMedia.poster.dominantColor;
        }
        return "";
    }

    public MediaElement getMedia() {
        // Reads the event directly rather than the cached field, and returns null when the
        // subjects list is null or empty.
        if (mEvent.subjects == null || mEvent.subjects.size() == 0) return null;
        return mEvent.subjects.get(0).mediaElement;
    }

    public String getPosterUrl(Size size) {
        if (mEvent.mainPicture != null) {
            return mEvent.mainPicture.image.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            if (mMedia != null && mMedia.poster != null)
                return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        }
        return "";
    }

    public String getTitle() {
        return mEvent.title;
    }

    public String getTitleFilm() {
        if (mMedia != null) {
            return mMedia.title;
        } else {
            return "";
        }
    }

    /**
     * May return null when the media has no production start year, unlike the "" given when there
     * is no media.
     */
    public String getYear() {
        if (mMedia != null) {
            return mMedia.production_start_year;
        } else {
            return "";
        }
    }

    public void setEvent(NewsEvent event) {
        mEvent = event;
        // Reset so that a helper reused for an event with no subjects does not keep the previous
        // event's media.
        mMedia = null;
        if (event.subjects.size() != 0)
            mMedia = mEvent.subjects.get(0).mediaElement;
    }

}
