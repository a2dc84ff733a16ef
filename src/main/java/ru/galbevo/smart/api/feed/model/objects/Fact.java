/*
 * Serializable fact text with an id; toString returns the text itself.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

public class Fact implements Serializable {

    public int id;

    public String text;

    @Override
    public String toString() {
        return text;
    }
}
