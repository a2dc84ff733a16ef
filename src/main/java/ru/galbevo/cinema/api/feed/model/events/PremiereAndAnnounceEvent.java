/*
 * Premiere or announcement card around one media element. The type field tells the two apart.
 * getRootMedia climbs from an episode or season to its serial, and getSerialEpisode returns the
 * element only when it is an episode.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class PremiereAndAnnounceEvent extends BaseEvent {

	public static final String PREMIERE_TYPE = "PremiereEvent";
	public static final String ANNOUNCE_TYPE = "AnnounceEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public MediaElement media;
	public String kind;
	public String text;
	/**
	 * Starts as PREMIERE_TYPE; nothing in this class sets ANNOUNCE_TYPE, so only other code or the
	 * JSON can change it.
	 */
	public String type = PREMIERE_TYPE;

	/**
	 * Wraps a bare element with id 0, no time and no kind; GroupEvent builds it this way just to
	 * call getRootMedia.
	 */
	public PremiereAndAnnounceEvent(MediaElement mediaElement) {
		super(CardsTypes.PR_AND_AN);
		this.id = 0;
		this.occurredAt = null;
		this.kind = null;
		this.media = mediaElement;
	}

	/**
	 * An episode yields its season's serial, and a season yields its serial. Any other element is
	 * cast to RootMediaElement, which throws ClassCastException if it is not one. A null media
	 * yields null.
	 */
	public RootMediaElement getRootMedia() {
		return (media instanceof SerialEpisode) ? ((SerialEpisode) media).season.serial : (media instanceof SerialSeason) ? ((SerialSeason) media).serial : (RootMediaElement) media;
	}

	/**
	 * Null unless media is a SerialEpisode.
	 */
	public SerialEpisode getSerialEpisode() {
		return (media instanceof SerialEpisode) ? (SerialEpisode) media : null;
	}

}
