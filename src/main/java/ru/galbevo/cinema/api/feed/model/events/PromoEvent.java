/*
 * Promo card with a title, the time it occurred and a list of media elements filled from the JSON
 * key media.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class PromoEvent extends BaseEvent {

	public static final String TYPE = "PromoEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public String title;
	@SerializedName("media")
	public ArrayList<MediaElement> mediaElements;

	public PromoEvent() {
		super(CardsTypes.PROMO);
	}

}
