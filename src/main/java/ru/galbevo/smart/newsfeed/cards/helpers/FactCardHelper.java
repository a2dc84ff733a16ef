/*
 * Turns a fact event into display strings for a feed card, drawing on either the event's media
 * element or its person. setEvent must run first, because it caches both from the event's
 * factable. Each getter then prefers the media element, falls back to the person, and returns an
 * empty string when neither applies. Only getFact reads the event itself, so its result does not
 * depend on whether a media element or person exists.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import ru.galbevo.smart.api.feed.model.events.FactEvent;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class FactCardHelper {
    private final String TAG = FactCardHelper.class.getSimpleName();

    private FactEvent mEvent;
    private MediaElement mMedia;
    private Person person;

    public FactCardHelper() {
    }

    /**
     * The event and its factable are dereferenced without checks, so both must be non-null; either
     * cached field may still be null.
     */
    public void setEvent(FactEvent event){
        mEvent = event;
        mMedia = mEvent.factable.mediaElement;
        person = mEvent.factable.person;
    }

    /**
     * The media poster wins over the person's profile image even when both exist; the size's width
     * and height pick the image variant.
     */
    public String getPosterUrl(Size size){
        if(mMedia != null && mMedia.poster != null){
                return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        }
        if(person !=null && person.profileImage != null){
                return person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
        }
        return "";
    }

    /**
     * Uses the same priority as getPosterUrl, so the color matches the image the card shows.
     */
    public String getDominantColor(){

        if(mMedia != null && mMedia.poster !=null){
                return mMedia.poster.dominantColor;
        }

        if(person != null && person.profileImage !=null){
                return person.profileImage.dominantColor;
        }
        return "";
    }

    public String getTitle(){
        if(mMedia != null) {
            return mMedia.title;
        }
        if (person != null) {
            return person.name;
        }
        return "";
    }

    public String getTitleFilm(){
        if(mMedia != null) {
            return mMedia.title;
        }
        if (person != null) {
            return person.name;
        }
        return "";
    }

    /**
     * Joins every genre name with ", ", adds the year and upper-cases only the first character;
     * e.g. genres "drama" and "comedy" with year "2010" give "Drama, comedy, 2010". With no media
     * or no genres the result is just getYear().
     */
    public String getGenreAndYear(){
        StringBuilder stringBuilder = new StringBuilder();
        if (mMedia != null && mMedia.genres != null && !mMedia.genres.isEmpty()) {
            for (int i = 0; i < mMedia.genres.size(); i++) {
                stringBuilder.append(mMedia.genres.get(i).name);
                if (i != mMedia.genres.size() - 1)
                    stringBuilder.append(", ");
            }
            // Appends the year only when it is non-empty, so no trailing comma appears.
            if (!getYear().equals(""))
                stringBuilder.append(", ").append(getYear());
            return stringBuilder.toString().substring(0, 1).toUpperCase() + stringBuilder.substring(1);
        }else
            return getYear();
    }

    /**
     * With a media element this returns its production start year, or "" when that is null; every
     * other path returns "".
     */
    public String getYear(){
        String year = "";
        if(mMedia != null){
            if(mMedia.production_start_year != null)
                year = mMedia.production_start_year;
            return year;
        }
        if(person !=null){
            person.getInformation();

        }
        year = "";

        return year;
    }

    public String getFact(){
        return mEvent.fact.text;
    }

    public MediaElement getMedia() {
        return mMedia;
    }
}
