/*
 * Feed event for a fact linked to a subject and a person, with card type FACT.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Fact;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.feed.model.objects.Subject;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class FactEvent extends BaseEvent {
	public static final String TYPE="FactEvent";
	/**
	 * The JSON key is spelled occured_at, and this annotation maps it to the field.
	 */
	@SerializedName("occured_at")
	public Date occurredAt;
	public Subject factable;
	public Person person;
	public Fact fact;

	/**
	 * Builds a new list on each call: factable first, then the person wrapped as a Subject. Null
	 * entries are skipped, so the list may be empty.
	 */
	public ArrayList<Subject> getSubjects() {
		ArrayList<Subject> subjects = new ArrayList<>();
		if (factable != null) {
			subjects.add(factable);
		}
		if (person != null) {
			subjects.add(new Subject(person));
		}
		return subjects;
	}
	public FactEvent() {
		super(CardsTypes.FACT);
	}
}
