/*
 * Produces card strings for a news event. setEvent caches the media element of the first subject,
 * if there is one. The picture getters prefer the event's main picture and fall back to that media
 * poster, while the title and year getters read only the cached media.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import ru.galbevo.smart.api.feed.model.events.NewsEvent;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.DateFormatter;
import ru.galbevo.smart.utils.Size;

public class NewsCardHelper {
    private final String TAG = NewsCardHelper.class.getSimpleName();

    private NewsEvent mEvent;
    private MediaElement mMedia;

    public NewsCardHelper() {
    }

    /**
     * The subjects list must be non-null here, since its size is read without a check.
     */
    public void setEvent(NewsEvent event){
        mEvent = event;
        // Reset to null first so a reused helper does not keep the previous event's media when the
        // new event has no subjects.
        mMedia = null;
        if(mEvent.subjects.size()!=0)
            mMedia = mEvent.subjects.get(0).mediaElement;
    }

    public String getPosterUrl(Size size){
        // Only the main picture is null-checked; when present it must carry an image.
        if(mEvent.mainPicture!=null){
            return mEvent.mainPicture.image.getImageForSize(size.getWidth(), size.getHeight());
        }
        if(mMedia!=null && mMedia.poster!=null)
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        else
            return "";
    }

    public String getDominantColor(){
        if(mEvent.mainPicture!=null)
            return mEvent.mainPicture.image.dominantColor;
        else if(mMedia!=null && mMedia.poster!=null)
            return mMedia.poster.dominantColor;
        else
            return "";
    }

    public String getTitle(){
        return mEvent.title;
    }

    public String getDescription(){
        return mEvent.text;
    }

    /**
     * The event's occurredAt value is turned into text by DateFormatter.
     */
    public String getDate(){
        return DateFormatter.getReadableDate(mEvent.occurredAt);
    }

    public String getTitleFilm(){
        if(mMedia == null)
            return "";
        return mMedia.title;
    }

    public String getYear(){
        if(mMedia == null)
            return "";
        return mMedia.production_start_year;
    }

    /**
     * Reads the first subject again instead of the cached field, and also tolerates a null
     * subjects list.
     */
    public MediaElement getMedia() {
        if (mEvent.subjects != null && mEvent.subjects.size() != 0)
            return mEvent.subjects.get(0).mediaElement;
        return null;
    }
}
