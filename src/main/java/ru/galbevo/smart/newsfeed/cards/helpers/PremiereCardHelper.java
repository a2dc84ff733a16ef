/*
 * Derives display texts for premiere and announcement cards from a media element and the root
 * element it belongs to. setEvent takes both from the event, while setMedia takes a media element
 * and derives the root itself. Titles, ratings, genres and the sale text come from the root.
 * Poster, subtitle and card type depend on the concrete media type. Texts that need resources use
 * the context given to the constructor.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import android.content.Context;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Movie;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.utils.MediaElementUtils;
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

    public void setEvent(PremiereAndAnnounceEvent event){
        mEvent = event;
        mMedia = event.media;
        mRootMedia = event.getRootMedia();
    }

    /**
     * An episode maps to its season's serial and a season to its serial; any other media is cast
     * directly, so it must be a RootMediaElement. A null media leaves both fields null.
     */
    public void setMedia(MediaElement media){
        mMedia = media;
        if(media instanceof SerialEpisode){
            mRootMedia = ((SerialEpisode) media).season.serial;
        }else if(media instanceof SerialSeason) {
            mRootMedia = ((SerialSeason) media).serial;
        }
        else
            mRootMedia = (RootMediaElement) media;
    }

    public String getPosterUrl(Size size){
        if(mMedia.poster != null)
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        return "";
    }

    /**
     * Picks the caption in order: the root's action text when non-empty, else the media's subject
     * title, else the label from getCardType.
     */
    public String getActionText(){
        if(mRootMedia.actionText==null||mRootMedia.actionText.isEmpty()){
            if(mMedia.subjectTitle==null)
                return getCardType();
            else
                return mMedia.subjectTitle;
        }else
            return mRootMedia.actionText;
    }

    /**
     * True exactly when getActionText returns the root's action text.
     */
    public boolean isSale()
    {
        return mRootMedia.actionText != null && !mRootMedia.actionText.isEmpty();
    }

    public String getDominantColor(){
        if(mMedia.poster == null)
            return "";
        return mMedia.poster.dominantColor;
    }

    public String getTitle(){
        if (mRootMedia == null) {
            return "";
        }
        return mRootMedia.title;
    }

    public String getOriginalTitle(){
        if (mRootMedia == null) {
            return "";
        }
        return mRootMedia.originalTitle;
    }

    /**
     * Movies and serials have no subtitle. An episode gives its own title, and a season gives its
     * number followed by the season_lowercase resource, e.g. number 2 gives "2" plus that text.
     * Any other type gives "".
     */
    public String getSubTitle(){
        if(mMedia instanceof Movie)
            return "";
        else if(mMedia instanceof Serial)
            return "";
        else if(mMedia instanceof SerialEpisode)
            return ((SerialEpisode) mMedia).title;
        else if(mMedia instanceof SerialSeason)
            return ((SerialSeason) mMedia).number + mContext.getResources().getString(R.string.season_lowercase);
        return "";
    }

    /**
     * Fills series_of_season with the episode number first and the season number second, so the
     * resource's placeholders must accept them in that order.
     */
    public String getSubtitleForEpisode(){
        if (mMedia instanceof SerialEpisode) {
            SerialEpisode currentEpisode = (SerialEpisode) mMedia;
            return String.format(mContext.getResources().getString(R.string.series_of_season),
                    currentEpisode.number, currentEpisode.season.number);
        }else
            return "";
    }

    /**
     * A serial, an episode and a season each get their own label; anything else, movies included,
     * gets premiere_on_galbevo.
     */
    public String getCardType(){
        if(mMedia instanceof Serial)
            return mContext.getResources().getString(R.string.new_serial);
        else if(mMedia instanceof SerialEpisode)
            return mContext.getResources().getString(R.string.new_series);
        else if(mMedia instanceof SerialSeason)
            return mContext.getResources().getString(R.string.new_season);
        else
            return mContext.getResources().getString(R.string.premiere_on_galbevo);
    }

    public double getRatingImdb(){
        return mRootMedia.ratingImdb;
    }

    public double getRatingKp(){
        return mRootMedia.ratingKinopoisk;
    }

    public String getGenreAndYear() {
        return MediaElementUtils.getReadableShortInfo(mRootMedia);
    }

    public String getGenres(){
        return MediaElementUtils.getGenres(mRootMedia);
    }

    /**
     * Joins all genre names, then ", ", then a year range. The start is the production start year
     * or else the world premiere year, and the end is the production end year or "..." for an open
     * range; e.g. genres drama and comedy, start 2015, no end give "Drama, comedy, 2015-...".
     * premiereWorld must be non-null when the start year is missing.
     */
    public String getFullGenreAndYear() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mRootMedia.genres.size(); i++) {
            stringBuilder.append(mRootMedia.genres.get(i).name);
            if (i != mRootMedia.genres.size() - 1)
                stringBuilder.append(", ");
        }
        stringBuilder.append(", ");
        if (mRootMedia.production_start_year != null && !mRootMedia.production_start_year.equals(""))
            stringBuilder.append(mRootMedia.production_start_year);
        else
            stringBuilder.append(mRootMedia.premiereWorld.getYear());
        stringBuilder.append("-");
        if (mRootMedia.production_end_year != null && !mRootMedia.production_end_year.equals(""))
            stringBuilder.append(mRootMedia.production_end_year);
        else
            stringBuilder.append("...");
        return stringBuilder.toString().substring(0, 1).toUpperCase() + stringBuilder.substring(1);
    }

    public RootMediaElement getmRootMedia() {
        return mRootMedia;
    }
}
