/*
 * Trailer feed event that pairs a media element with a trailer, with card type TRAILER and its
 * date read from occured_at.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Trailer;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class TrailerEvent extends BaseEvent {
	public static final String TYPE="TrailerEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public MediaElement media;
	public Trailer trailer;

	public TrailerEvent() {
		super(CardsTypes.TRAILER);

	}


	/**
	 * Same resolution as PremiereAndAnnounceEvent.getRootMedia. An episode climbs through its
	 * season to the serial, and a season goes to its serial. Other media are cast to
	 * RootMediaElement. Null media yields null.
	 */
	public RootMediaElement getRootMedia() {
		return media instanceof SerialEpisode ?
				((SerialEpisode) media).season.serial : media instanceof SerialSeason ?
				((SerialSeason) media).serial : (RootMediaElement) media;
	}
}
