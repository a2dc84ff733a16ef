/*
 * Supplies display strings for a fact card from a FactEvent. setEvent must run first: it stores
 * the event and unpacks its factable into a media element and a person, and every other getter
 * reads those fields. Getters prefer the media element and fall back to the person. When neither
 * supplies a value they return an empty string. getGenreAndYear builds on getYear.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class FactCardHelper {

    private final String TAG = FactCardHelper.class.getSimpleName();
    private MediaElement mMedia;
    private Person person;
    private FactEvent mEvent;

    /**
     * The poster colour wins over the profile image colour. With neither, the empty string tells
     * the caller no colour is known.
     */
    public String getDominantColor() {
        if (mMedia != null && mMedia.poster != null) {
            return mMedia.poster.dominantColor;
        } else if (person != null && person.profileImage != null) {
            return person.profileImage.dominantColor;
        } else {
            return "";
        }
    }

    public String getFact() {
        return mEvent.fact.text;
    }

    /**
     * Joins genre names with ", " and appends the year when it is non-empty, e.g. genres "drama"
     * and "comedy" with year "1999" give "Drama, comedy, 1999". With no genres it returns just
     * getYear(), which may be empty.
     */
    public String getGenreAndYear() {
        StringBuilder result = new StringBuilder();

        if (mMedia != null && mMedia.genres != null && !mMedia.genres.isEmpty()) {
            for (int i = 0; i < mMedia.genres.size(); i++) {
                result.append(mMedia.genres.get(i).name);
                if (i != mMedia.genres.size() - 1) {
                    result.append(", ");
                }
            }

            // Skipped for people and for media without a start year, since getYear returns "" for
            // those.
            if (!getYear().equals("")) {
                result.append(", ");
                result.append(getYear());
            }

            // Capitalises only the first character of the joined text and leaves the rest as is.
            return result.toString().substring(0, 1).toUpperCase() + result.substring(1);
        } else {
            return getYear();
        }
    }

    public MediaElement getMedia() {
        return mMedia;
    }

    /**
     * Uses the same media-then-person order as getDominantColor, so the colour and the image come
     * from the same picture.
     */
    public String getPosterUrl(Size size) {
        if (mMedia != null && mMedia.poster != null) {
            return mMedia.poster.getImageForSize(size.getWidth(), size.getHeight());
        } else if (person != null && person.profileImage != null) {
            return person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    public String getTitle() {
        if (mMedia != null) {
            return mMedia.title;
        } else if (person != null) {
            return person.name;
        } else {
            return "";
        }
    }

    /**
     * Returns the same value as getTitle.
     */
    public String getTitleFilm() {
        if (mMedia != null) {
            return mMedia.title;
        } else if (person != null) {
            return person.name;
        } else {
            return "";
        }
    }

    /**
     * Only a media element can yield a year, namely its production start year. People and the
     * no-subject case give "".
     */
    public String getYear() {
        if (mMedia != null) {
            if (mMedia.production_start_year != null) {
                return mMedia.production_start_year;
            }
            return "";
        } else if (person != null) {
            person.getInformation();
            return "";
        } else {
            return "";
        }
    }

    /**
     * Must run before any getter. The media element or the person may be null, and the getters
     * check for that.
     */
    public void setEvent(FactEvent event) {
        mEvent = event;
        mMedia = event.factable.mediaElement;
        person = event.factable.person;
    }
}
