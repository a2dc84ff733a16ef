package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

/**
 * A single trivia fact; toString returns its text for display.
 */
public class Fact implements Serializable {

    public int id;
    public String text;

    public String toString() {
        return text;
    }
}
