/*
 * Quote card read from JSON, with the quote, its subject, a person and the time it occurred.
 * Through EventWithSuggestions it offers the subject and the person as suggestions.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Quote;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class QuoteEvent extends BaseEvent implements EventWithSuggestions {

	public static final String TYPE = "QuoteEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public Person person;
	public Subject quotable;
	public Quote quote;

	public QuoteEvent() {
		super(CardsTypes.QUOTE);
	}

	@Override
	public ArrayList<Subject> getSuggestedElements() {
		ArrayList<Subject> elements = new ArrayList<>();
		if (quotable != null) {
			elements.add(quotable);
		}
		if (person != null) {
			elements.add(new Subject(person));
		}
		return elements;
	}

}
