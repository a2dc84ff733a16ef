/*
 * Person card built from a Person in code: id becomes 0, the time is cleared, birthday is false
 * and the age comes from the person.
 */
package ru.galbevo.cinema.api.feed.model.events;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.newsfeed.CardsTypes;

public class PersonEvent extends BaseEvent {

	public static final String TYPE = "PersonEvent";

	@SerializedName("occured_at")
	public Date occurredAt;
	public Person person;
	public int age;
	public boolean birthday;

	public PersonEvent(Person person) {
		super(CardsTypes.PERSON);
		this.id = 0;
		this.occurredAt = null;
		this.birthday = false;
		// person must not be null; the age is read once here and is not updated if the person
		// changes later.
		this.age = person.getAge();
		this.person = person;
	}

}
