/*
 * One entry of the collaborations list, wrapping the Person read from the element's "person" key.
 */
package ru.galbevo.cinema.api.people.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.cinema.api.feed.model.objects.Person;

public class CollaborationsPersons {

    @SerializedName("person")
        Person mPerson;

    public Person getPerson() {
        return mPerson;
    }
}
