package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

/**
 * Genre reference holding an id and a name; shown by its name.
 */
public class Genre implements Serializable {

    public int id;

    public String name;

    @Override
    public String toString() {
        return name;
    }
}
