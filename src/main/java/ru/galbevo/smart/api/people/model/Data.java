/*
 * Gson target for a person's details response, exposing the nested Person object.
 */
package ru.galbevo.smart.api.people.model;

import ru.galbevo.smart.api.feed.model.objects.Person;

public class Data {

    public Person person;

    public Person getData(){
        return person;
    }
}
