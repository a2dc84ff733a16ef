/*
 * Response body of the person-info endpoint; getData returns its person object.
 */
package ru.galbevo.cinema.api.people.model;

import ru.galbevo.cinema.api.feed.model.objects.Person;

public class Data {
    public Person person;

    public Person getData() {
        return person;
    }
}
