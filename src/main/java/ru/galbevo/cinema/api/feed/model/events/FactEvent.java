/*
 * Fact card read from JSON, with the fact, its subject, a person and the time it occurred;
 * getSubjects gathers the subject and the person into one list.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class FactEvent extends BaseEvent {

	public static final String TYPE = "FactEvent";

	/**
	 * Maps the JSON key occured_at onto this field.
	 */
	@SerializedName("occured_at")
	public Date occurredAt;
	public Person person;
	public Subject factable;
	public Fact fact;

	public FactEvent() {
		super(CardsTypes.FACT);
	}

	/**
	 * Adds factable first, then person wrapped as a Subject, and leaves out whichever is null, so
	 * the list may be empty.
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

}
