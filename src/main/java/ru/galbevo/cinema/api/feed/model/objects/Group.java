/*
 * Serializable model of a named group with its id and poster images.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

public class Group implements Serializable {
    public int id;
    public String name;
    public ImageVersions poster;
}
