/*
 * Person event built locally from a Person, with card type PERSON.
 */
package ru.galbevo.smart.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.newsfeed.CardsTypes;

public class PersonEvent extends BaseEvent {
	public static final String TYPE="PersonEvent";
	@SerializedName("occured_at")
	public Date occurredAt;
	public boolean birthday;
	public int age;
	public Person person;


	/**
	 * Sets id to 0, no date and birthday to false, and copies the age from the person, which must
	 * not be null.
	 */
	public PersonEvent(Person person) {
		super(CardsTypes.PERSON);
		id = 0;
		occurredAt = null;
		birthday = false;
		age = person.getAge();
		this.person = person;
	}
}
