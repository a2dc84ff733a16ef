/*
 * Review feed event that pairs a media element with a review, with card type REVIEW and its date
 * read from occured_at.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Review;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class ReviewEvent extends BaseEvent {
	public static final String TYPE="ReviewEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public MediaElement media;
	public Review review;

	public ReviewEvent() {
		super(CardsTypes.REVIEW);

	}
}
