/*
 * A Serializable holder that carries a whole list of PersonFullPerson objects as one value.
 */
package ru.galbevo.cinema.newsfeedFull.person.objects;

import java.io.Serializable;
import java.util.ArrayList;

public class ParcelableObject implements Serializable {

    public ArrayList<PersonFullPerson> persons;

    public ParcelableObject(ArrayList<PersonFullPerson> persons) {
        this.persons = persons;
    }

}
