/*
 * Group card holding a description, a group, a list of media elements and a matrix flag, read from
 * JSON. getAdditionalRootElements turns each media element into its top-level element.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Group;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class GroupEvent extends BaseEvent {

	public static final String TYPE = "GroupEvent";

	public String description;
	@SerializedName("occured_at")
	public Date occurredAt;
	public Group group;
	/**
	 * Filled from the JSON key media.
	 */
	@SerializedName("media")
	public ArrayList<MediaElement> mediaElements;
	public boolean matrix;

	public GroupEvent() {
		super(CardsTypes.GROUP);
	}

	/**
	 * mediaElements must be set, since the loop has no null check. Each element is wrapped in a
	 * PremiereAndAnnounceEvent only to reuse its getRootMedia, and results keep input order. For
	 * example, [episode of serial S, film F] gives [S, F], and two episodes of S give S twice.
	 */
	public ArrayList<RootMediaElement> getAdditionalRootElements() {
		ArrayList<RootMediaElement> rootElements = new ArrayList<>();
		for (MediaElement mediaElement : mediaElements) {
			rootElements.add(new PremiereAndAnnounceEvent(mediaElement).getRootMedia());
		}
		return rootElements;
	}

}
