/*
 * Gson wrapper for one entry of the collaborations array, holding the Person found under its
 * "person" key.
 */
package ru.galbevo.smart.api.people.model;

import com.google.gson.annotations.SerializedName;

import ru.galbevo.smart.api.feed.model.objects.Person;

public class CollaborationsPersons {

    @SerializedName("person")
    Person mPerson;

    public Person getPerson() {
        return mPerson;
    }

    public CollaborationsPersons() {
    }
}
