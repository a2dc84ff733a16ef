/*
 * Feed event that groups several media elements under a description, with card type GROUP.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Group;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class GroupEvent extends BaseEvent {
	public static final String TYPE="GroupEvent";
	public boolean matrix;
	@SerializedName("occured_at")
	public Date occurredAt;
	public String description;
	public Group group;
	/**
	 * Read from the JSON key media.
	 */
	@SerializedName("media")
	public ArrayList<MediaElement> mediaElements;

	public GroupEvent() {
		super(CardsTypes.GROUP);


	}
	/**
	 * Resolves each media element to its root by wrapping it in a throwaway
	 * PremiereAndAnnounceEvent and calling getRootMedia, keeping the order of mediaElements.
	 * mediaElements must not be null.
	 */
	public ArrayList<RootMediaElement> getAdditionalRootElements(){
		ArrayList<RootMediaElement> elements = new ArrayList<>();
		for (MediaElement e:mediaElements) {
			elements.add(new PremiereAndAnnounceEvent(e).getRootMedia());
		}
		return elements;
	}
}
