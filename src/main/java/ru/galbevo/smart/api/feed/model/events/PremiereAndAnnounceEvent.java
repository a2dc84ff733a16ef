/*
 * Premiere or announce event for one media element, with type defaulting to PREMIERE_TYPE.
 * getRootMedia resolves an episode or season up to its serial.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class PremiereAndAnnounceEvent extends BaseEvent {
	public static final String PREMIERE_TYPE = "PremiereEvent";
	public static final String ANNOUNCE_TYPE = "AnnounceEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public String text;
	public String type = PREMIERE_TYPE;
	public String kind=null;
	public MediaElement media;

	/**
	 * Builds a local event with id 0, no date and no kind. GroupEvent creates one per media
	 * element just to call getRootMedia.
	 */
	public PremiereAndAnnounceEvent(MediaElement media) {
		super(CardsTypes.PR_AND_AN);
		id = 0;
		occurredAt = null;
		kind = null;
		this.media = media;
	}


	/**
	 * An episode resolves through its season to the serial, and a season resolves to its serial.
	 * Any other media is cast to RootMediaElement and throws ClassCastException if it isn't one.
	 * Null media returns null.
	 */
	public RootMediaElement getRootMedia() {
		return media instanceof SerialEpisode ?
				((SerialEpisode) media).season.serial : media instanceof SerialSeason ?
				((SerialSeason) media).serial : (RootMediaElement) media;
	}
	/**
	 * Returns the media only when it is an episode, otherwise null.
	 */
	public SerialEpisode getSerialEpisode() {
		return media instanceof SerialEpisode ?
				((SerialEpisode) media) : null;
	}
}
