/*
 * Supplies display strings for a group event card, read straight from the event passed to
 * setEvent. The getters dereference the event and its group, so setEvent must come first.
 */
package ru.galbevo.smart.newsfeed.cards.helpers;

import android.content.Context;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.events.GroupEvent;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.Size;

public class GroupCardHelper {
    private final String TAG = GroupCardHelper.class.getSimpleName();
    private GroupEvent mEvent;
    private Context mContext;

    public GroupCardHelper(Context context) {
        mContext = context;
    }

    public void setEvent(GroupEvent event){
        mEvent = event;
    }

    /**
     * Returns "" when the group has no poster, as getDominantColor does, so an empty string means
     * no image.
     */
    public String getPosterUrl(Size size){
        if(mEvent.group.poster != null)
            return mEvent.group.poster.getImageForSize(size.getWidth(), size.getHeight());
        return "";
    }

    public String getDominantColor(){
        if(mEvent.group.poster != null)
            return mEvent.group.poster.dominantColor;
        return "";
    }

    /**
     * The card title is the event description, while getInfo gives the group name.
     */
    public String getTitle(){
        return mEvent.description;
    }

    public String getInfo(){
        return mEvent.group.name;
    }

    public ArrayList<MediaElement> getAdditionalElements() {
        return mEvent.mediaElements;
    }
}
