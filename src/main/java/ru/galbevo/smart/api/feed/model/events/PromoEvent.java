/*
 * Promo feed event with a title and a list of media elements read from the media key, with card
 * type PROMO.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class PromoEvent extends BaseEvent {
	public static final String TYPE="PromoEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public String title;
	@SerializedName("media")
	public ArrayList<MediaElement> mediaElements;

	public PromoEvent() {
		super(CardsTypes.PROMO);

	}

}
