/*
 * Exposes a GroupEvent to a group card: the group's name and poster, the event's description as
 * the title, and its list of media elements. setEvent must run before any getter, since each one
 * dereferences the stored event without a null check. The poster-based getters return an empty
 * string when the group has no poster.
 */
package ru.galbevo.cinema.newsfeed.cards.helpers;

import android.content.Context;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class GroupCardHelper {

    private final String TAG = GroupCardHelper.class.getSimpleName();
    private GroupEvent mEvent;
    private Context mContext;

    public GroupCardHelper(Context context) {
        mContext = context;
    }

    /**
     * Hands back the event's own list, so changes the caller makes to it show up in the event.
     */
    public ArrayList<MediaElement> getAdditionalElements() {
        return mEvent.mediaElements;
    }

    public String getDominantColor() {
        if (mEvent.group.poster != null) {
            return mEvent.group.poster.dominantColor;
        } else {
            return "";
        }
    }

    public String getInfo() {
        return mEvent.group.name;
    }

    /**
     * Asks the group poster for an image that matches the requested width and height.
     */
    public String getPosterUrl(Size size) {
        if (mEvent.group.poster != null) {
            return mEvent.group.poster.getImageForSize(size.getWidth(), size.getHeight());
        } else {
            return "";
        }
    }

    public String getTitle() {
        return mEvent.description;
    }

    public void setEvent(GroupEvent event) {
        mEvent = event;
    }
}
