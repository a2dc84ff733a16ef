/*
 * News feed event with a title, text, preview, related subjects and pictures, with card type NEWS.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Picture;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class NewsEvent extends BaseEvent {
	public static final String TYPE="NewsEvent";
	public ArrayList<Subject> subjects;
	public String preview;
	@SerializedName("occured_at")
	public Date occurredAt;
	public String title;
	public String text;
	@SerializedName("main_picture")
	public Picture mainPicture;
	@SerializedName("additional_pictures")
	public ArrayList<Picture> additionalPictures = new ArrayList<>();

	public NewsEvent() {
		super(CardsTypes.NEWS);
	}
}
