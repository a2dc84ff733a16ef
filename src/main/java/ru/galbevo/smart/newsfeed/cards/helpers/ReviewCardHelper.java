/*
 * Supplies texts for a review card: the poster and color come from the event's media, and the
 * title and text come from the event's review. setEvent caches the media. getTitle and getReview
 * need a non-null review.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import android.text.TextUtils;

import ru.galbevo.smart.api.feed.model.events.ReviewEvent;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class ReviewCardHelper {

    private final String TAG = ReviewCardHelper.class.getSimpleName();

    private ReviewEvent mEvent;
    private MediaElement mMedia;

    public ReviewCardHelper() {
    }

    public void setEvent(ReviewEvent event){
        mEvent = event;
        mMedia = mEvent.media;
    }

    public String getPosterUrl(Size size){
        if(mMedia != null && mMedia.poster != null)
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        return "";
    }

    public String getDominantColor(){
        if(mMedia != null && mMedia.poster != null)
            return mMedia.poster.dominantColor;
        return "";
    }

    /**
     * TextUtils.isEmpty also catches a null title, so callers get "" instead of null.
     */
    public String getTitle(){
        if(TextUtils.isEmpty(mEvent.review.title)) return "";
        return mEvent.review.title;
    }

    /**
     * With media present this returns the production start year as stored, which may still be
     * null.
     */
    public String getYear(){
        if(mMedia == null)
            return "";
        return mMedia.production_start_year;
    }

    public MediaElement getMedia() {
        return mEvent.media;
    }

    public String getReview() {
        return mEvent.review.text;
    }
}
