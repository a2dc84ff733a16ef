/*
 * Provides texts for a trailer card. setEvent caches the event's media, its root media and its
 * trailer. Poster, color and title come from the trailer, and the genre-and-year line comes from
 * the root media. Each trailer-based getter returns "" when the event has no trailer.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import android.content.Context;

import ru.galbevo.smart.api.feed.model.events.TrailerEvent;
import ru.galbevo.smart.api.feed.model.objects.Trailer;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.utils.Size;

public class TrailerCardHelper {
    private final String TAG = TrailerCardHelper.class.getSimpleName();

    private TrailerEvent mEvent;
    private MediaElement mMedia;
    private RootMediaElement mRootMedia;
    private Trailer mTrailer;
    private Context mContext;

    public TrailerCardHelper(Context context){
        mContext = context;
    }

    public void setEvent(TrailerEvent event){
        mEvent = event;
        mMedia = event.media;
        mRootMedia = mEvent.getRootMedia();
        mTrailer = mEvent.trailer;
    }

    public String getPosterUrl(Size size){
        // Only the trailer is null-checked; a present trailer must have a poster.
        if(mTrailer != null)
            return mTrailer.poster.getImageForSize(size.getWidth(), size.getHeight());
        return "";
    }

    public String getDominantColor(){
        if(mTrailer != null)
            return mTrailer.poster.dominantColor;
        return "";
    }

    public String getTitle(){
        if(mTrailer != null)
            return mTrailer.title;
        return "";
    }

    /**
     * Uses only the first genre and the world premiere year, adding the comma only when both
     * exist; e.g. genre "Thriller" with premiere year 2019 gives "Thriller, 2019", and a missing
     * genre gives "2019". mRootMedia must be non-null.
     */
    public String getGenreAndYear(){
        StringBuilder stringBuilder = new StringBuilder();
        String genre = "";
        if(mRootMedia.genres != null && mRootMedia.genres.size() != 0)
            genre = mRootMedia.genres.get(0).name;
        stringBuilder.append(genre);
        if(mRootMedia.premiereWorld != null){
            stringBuilder.append(!genre.isEmpty() ? ", "  : "").append(mRootMedia.premiereWorld.getYear());
        }
        return stringBuilder.toString();
    }
}
