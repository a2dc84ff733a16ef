package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

/**
 * A genre of a media item; toString returns its name for display.
 */
public class Genre implements Serializable {

    public int id;
    public String name;

    public String toString() {
        return name;
    }
}
