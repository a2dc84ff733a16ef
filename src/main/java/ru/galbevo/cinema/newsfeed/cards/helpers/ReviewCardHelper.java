/*
 * Supplies review card text and poster data from a ReviewEvent. setEvent stores the event and
 * caches its media element. The picture and year getters read that cached media with a null check,
 * while the review text and title come from the event's review.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import android.text.TextUtils;

import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class ReviewCardHelper {

    private final String TAG = ReviewCardHelper.class.getSimpleName();
    private ReviewEvent mEvent;
    private MediaElement mMedia;

    public ReviewCardHelper() {
    }

    public String getDominantColor() {
        if (mMedia != null && mMedia.poster != null) {
            return mMedia.poster.dominantColor;
        } else {
            return "";
        }
    }

    /**
     * Reads the event rather than the cached field, though setEvent makes both the same.
     */
    public MediaElement getMedia() {
        return mEvent.media;
    }

    public String getPosterUrl(Size size) {
        if (mMedia != null && mMedia.poster != null) {
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    public String getReview() {
        return mEvent.review.text;
    }

    public String getTitle() {
        // TextUtils.isEmpty maps a null title to "", so callers never get null here.
        if (TextUtils.isEmpty(mEvent.review.title)) return "";
        return mEvent.review.title;
    }

    public String getYear() {
        if (mMedia == null) return "";
        // Can return null when the media lacks a production start year.
        return mMedia.production_start_year;
    }

    public void setEvent(ReviewEvent event) {
        mEvent = event;
        mMedia = mEvent.media;
    }
}
