package ru.galbevo.cinema.newsfeedFull.person.objects;

import java.io.Serializable;

import ru.galbevo.cinema.api.feed.model.objects.Person;

/**
 * One card of a person's connections: the other person's id, name, second line (who they are,
 * e.g. the original name), poster URL and the whole person for opening their page.
 */
public class PersonFullPerson implements Serializable {

    private final int id;
    private final String name;
    private final String who;
    private final String uri;
    private final Person person;

    public PersonFullPerson(int id, String name, String who, String uri, Person person) {
        this.id = id;
        this.name = name;
        this.who = who;
        this.uri = uri;
        this.person = person;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }

    public String getUri() {
        return uri;
    }

    public Person getPerson() {
        return person;
    }
}
