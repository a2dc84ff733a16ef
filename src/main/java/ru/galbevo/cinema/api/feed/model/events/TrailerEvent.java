/*
 * Trailer card read from JSON, pairing a trailer with a media element and the time it occurred.
 * getRootMedia finds the element's top-level element.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class TrailerEvent extends BaseEvent {

	public static final String TYPE = "TrailerEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public MediaElement media;
	public Trailer trailer;

	public TrailerEvent() {
		super(CardsTypes.TRAILER);
	}

	/**
	 * An episode gives its season's serial, and a season gives its serial. Anything else is cast
	 * to RootMediaElement, so a null media gives null and any other element that is not one throws
	 * ClassCastException.
	 */
	public RootMediaElement getRootMedia() {
		return media instanceof SerialEpisode ? ((SerialEpisode) media).season.serial : media instanceof SerialSeason ? ((SerialSeason) media).serial : (RootMediaElement) media;
	}

}
