/*
 * Presents either a Person or a MediaElement as one displayable item with a title, subtitle and
 * colour, which the matching constructor fills in. Ids and favourite requests go to the person
 * when one is set and otherwise to the media element. Image URLs follow the type field set by the
 * constructor.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import android.util.Log;

import com.octo.android.robospice.request.SpiceRequest;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericfavorite.model.Favorite;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.api.people.request.AddFavoriteRequest;
import ru.galbevo.cinema.api.people.request.IsFavoriteRequest;
import ru.galbevo.cinema.api.people.request.RemoveFavoriteRequest;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.Size;

public class Subject implements Serializable{

    public Person person;
    public MediaElement mediaElement;
    public String title;
    public String subtitle;
    public String color;
    public SubjectType type;

    public enum SubjectType {
        PERSON,
        MEDIA_ELEMENT
    }

    /**
     * A null person still marks the subject as PERSON but leaves title, subtitle and colour null.
     * Otherwise person.ampluas must be non-null for the subtitle, and the colour is copied only
     * when the profile image has a dominant colour.
     */
    public Subject(Person p) {
        super();
        this.type = SubjectType.PERSON;
        person = p;
        if (person != null) {
            title = person.name;
            subtitle = getStringAmpluas();
            if (person.profileImage != null && person.profileImage.dominantColor != null) {
                color = person.profileImage.dominantColor;
            }
        }
    }

    public Subject(MediaElement m) {
        super();
        this.type = SubjectType.MEDIA_ELEMENT;
        mediaElement = m;
        if (mediaElement != null) {
            // Episodes and seasons are titled by their series. An episode's subtitle is its own
            // title; a season's is the formatted season number followed by ', ' and its year.
            if (mediaElement instanceof SerialEpisode) {
                title = ((SerialEpisode) mediaElement).season.serial.title;
                subtitle = ((SerialEpisode) mediaElement).title;
            } else if (mediaElement instanceof SerialSeason) {
                title = ((SerialSeason) mediaElement).serial.title;
                subtitle = ApplicationWrapper.getContext().getString(R.string.block_season_title,
                        String.valueOf(((SerialSeason) mediaElement).number)) + ", " + ((SerialSeason) mediaElement).year;
            } else {
                title = m.title;
                subtitle = getMediaGenresAndYear();
            }
            // Read for every media type without a check, so the media element must have a poster.
            color = mediaElement.poster.dominantColor;
        }
    }

    public String getStringAmpluas() {
        ArrayList<Amplua> ampluas = person.ampluas;
        StringBuilder result = new StringBuilder();
        // Joins the labels with ', ', keeping the first as returned and lowercasing the rest.
        // ACTOR then DIRECTOR gives the actor label followed by the lowercased director label, and
        // an empty list gives an empty string.
        for (int i = 0; i < ampluas.size(); i++) {
            if (result.length() != 0) {
                result.append(", ");
            }
            if (i == 0) result.append(Amplua.toString(ampluas.get(i), person.gender));
            else result.append(Amplua.toString(ampluas.get(i), person.gender).toLowerCase());
        }
        return result.toString();
    }

    private String getMediaGenresAndYear() {
        RootMediaElement root = MediaElementUtils.castMediaToRootMedia(mediaElement);
        String result = "";
        // Any failure while building the short info is logged and leaves an empty subtitle instead
        // of failing construction.
        try { result = MediaElementUtils.getReadableShortInfo(root); }
        catch (Exception e) { Log.e("Error", e.toString()); }
        return result;
    }

    /**
     * Chooses by whether person is set, not by type, so a subject with neither throws
     * NullPointerException.
     */
    public int getId() {
        if(person != null) {
            return person.id;
        } else {
            return mediaElement.id;
        }
    }

    public SpiceRequest<Favorite> getAddFavoriteRequest(){
        if(person != null){
            return new AddFavoriteRequest(person.id);
        } else {
            return mediaElement.getAddFavoriteRequest();
        }
    }

    public SpiceRequest<Favorite> getRemoveFavoriteRequest(){
        if(person != null){
            return new RemoveFavoriteRequest(person.id);
        } else {
            return mediaElement.getRemoveFavoriteRequest();
        }
    }

    public SpiceRequest<Favorite> getIsFavoriteRequest() {
        if (person != null) return new IsFavoriteRequest(person.id);
        return mediaElement.getIsFavoriteRequest();
    }

    public String getImageUrlForSize(Size size){
        // Returns null when the source, or the person's profile image, is missing.
        switch (type){
            case PERSON:
                if(person != null && person.profileImage != null)
                    return person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
                break;
            case MEDIA_ELEMENT:
                if(mediaElement != null)
                    return mediaElement.poster.getImageForSize(size.getWidth(), size.getHeight());
                break;
        }
        return null;
    }
}
