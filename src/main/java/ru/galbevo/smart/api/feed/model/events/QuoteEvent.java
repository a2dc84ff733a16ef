/*
 * Quote event with card type QUOTE that offers suggestions: the quoted subject and the linked
 * person.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Quote;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class QuoteEvent extends BaseEvent implements EventWithSuggestions{
	public static final String TYPE="QuoteEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public Subject quotable;
	public Person person;
	public Quote quote;

	@Override
	public ArrayList<Subject> getSuggestedElements() {
		ArrayList<Subject> subjects = new ArrayList<>();
		if (quotable != null) {
			subjects.add(quotable);
		}
		if (person != null) {
			subjects.add(new Subject(person));
		}
		return subjects;
	}

	public QuoteEvent() {
		super(CardsTypes.QUOTE);

	}
}
