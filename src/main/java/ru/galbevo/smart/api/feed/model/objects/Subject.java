/*
 * Wraps either a media element or a person in one display model, with a type tag, title, subtitle
 * and color computed in the constructor. getId and the favorite-request builders test for a person
 * first and otherwise use the media element. getImageUrlForSize instead switches on the type tag.
 */
package ru.galbevo.smart.api.feed.model.objects;

import android.util.Log;

import com.octo.android.robospice.request.SpiceRequest;

import java.io.Serializable;
import java.util.ArrayList;

import ru.galbevo.smart.AppWrapper;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.genericfavorite.model.Favorite;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.api.people.request.AddFavoriteRequest;
import ru.galbevo.smart.api.people.request.IsFavoriteRequest;
import ru.galbevo.smart.api.people.request.RemoveFavoriteRequest;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.Size;

public class Subject implements Serializable {

    public SubjectType type;

    public MediaElement mediaElement;

    public Person person;

    public String title;

    public String subtitle;

    public String color;



    /**
     * The type is set before the null check, so a null element yields a MEDIA_ELEMENT subject with
     * null title, subtitle and color.
     */
    public Subject(MediaElement mediaElement) {
        this.type = SubjectType.MEDIA_ELEMENT;
        this.mediaElement = mediaElement;
        if (mediaElement == null)
            return;
        // Episodes and seasons both take the parent serial's title. An episode's own title becomes
        // the subtitle. A season's subtitle is its formatted number, followed by ", " and its
        // year.
        if (mediaElement instanceof SerialEpisode) {
            this.title = ((SerialEpisode) mediaElement).season.serial.title;
            this.subtitle = ((SerialEpisode) this.mediaElement).title;
        } else if (mediaElement instanceof SerialSeason) {
            this.title = ((SerialSeason) mediaElement).serial.title;
            this.subtitle = AppWrapper.INSTANCE.getContext().getString(R.string.block_season_title, String.valueOf(((SerialSeason) this.mediaElement).number))
                    + ", " + ((SerialSeason) this.mediaElement).year;
        } else {
            this.title = mediaElement.title;
            this.subtitle = getMediaGenresAndYear();
        }
        // Reads the poster unconditionally, so every non-null element must carry one.
        this.color = this.mediaElement.poster.dominantColor;
    }

    public Subject(Person person) {
        this.type = SubjectType.PERSON;
        this.person = person;
        if (person == null)
            return;
        this.title = person.name;
        // Requires non-null ampluas, since getStringAmpluas iterates over them.
        this.subtitle = getStringAmpluas();
        // Without a profile image, or without a color on it, the color stays null.
        if (person.profileImage == null || person.profileImage.dominantColor == null)
            return;
        this.color = person.profileImage.dominantColor;
    }

    /**
     * Needs at least one of person and media element to be non-null.
     */
    public int getId(){
        return person != null
                ? person.id
                : mediaElement.id;
    }

    public enum SubjectType{
        PERSON,
        MEDIA_ELEMENT
    }

    public String getImageUrlForSize(Size size) {
        switch (type) {
            case MEDIA_ELEMENT:
                if (mediaElement != null)
                    return mediaElement.poster.getImageForSize(size.getWidth(), size.getHeight());
                break;
            case PERSON:
                if (person != null && person.profileImage != null)
                    return person.profileImage.getImageForSize(size.getWidth(), size.getHeight());
                break;
        }
        // Returns null when the object for the tagged type is missing, or when a person has no
        // profile image.
        return null;
    }

    /**
     * Joins the localized role names with ", ", keeping the first as returned and lower-casing the
     * rest; an empty list gives an empty string. Example: DIRECTOR then WRITER gives the director
     * string, then ", ", then the writer string in lower case.
     */
    public String getStringAmpluas() {
        ArrayList<Amplua> list = person.ampluas;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (sb.length() != 0)
                sb.append(", ");
            if (i == 0)
                sb.append(Amplua.toString(list.get(i) , person.gender));
            else
                sb.append(Amplua.toString(list.get(i) , person.gender).toLowerCase());
        }
        return sb.toString();
    }

    private String getMediaGenresAndYear() {
        // Any exception while building the short info is logged and becomes an empty subtitle.
        RootMediaElement root = MediaElementUtils.castMediaToRootMedia(mediaElement);
        try {
            return MediaElementUtils.getReadableShortInfo((RootMediaElement) root);
        } catch (Exception e) {
            Log.e("Error", e.toString());
            return "";
        }
    }
    /**
     * A person gets a person-favorite request built from its id; otherwise the media element
     * builds its own. The remove and is-favorite builders below follow the same rule.
     */
    public SpiceRequest<Favorite> getAddFavoriteRequest(){
        return person != null
                ? new AddFavoriteRequest(person.id)
                : mediaElement.getAddFavoriteRequest();
    }

    public SpiceRequest<Favorite> getRemoveFavoriteRequest(){
        return person != null
                ? new RemoveFavoriteRequest(person.id)
                : mediaElement.getRemoveFavoriteRequest();
    }

    public SpiceRequest<Favorite> getIsFavoriteRequest(){
        return person != null
                ? new IsFavoriteRequest(person.id)
                : mediaElement.getIsFavoriteRequest();
    }
}
