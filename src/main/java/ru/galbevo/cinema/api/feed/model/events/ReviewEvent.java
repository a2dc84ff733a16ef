/*
 * Review card read from JSON, pairing a review with a media element and the time it occurred.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class ReviewEvent extends BaseEvent {

	public static final String TYPE = "ReviewEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public Review review;
	public MediaElement media;

	public ReviewEvent() {
		super(CardsTypes.REVIEW);
	}

}
