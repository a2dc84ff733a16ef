/*
 * News card read from JSON, with a title, preview, text, a main picture, further pictures, a list
 * of subjects and the time it occurred.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class NewsEvent extends BaseEvent {

	public static final String TYPE = "NewsEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public String title;
	public String preview;
	@SerializedName("main_picture")
	public Picture mainPicture;
	/**
	 * Starts as an empty list, so when the JSON has no such key it stays empty; subjects has no
	 * initializer and stays null.
	 */
	@SerializedName("additional_pictures")
	public ArrayList<Picture> additionalPictures = new ArrayList<>();
	public String text;
	public ArrayList<Subject> subjects;

	public NewsEvent() {
		super(CardsTypes.NEWS);
	}

}
