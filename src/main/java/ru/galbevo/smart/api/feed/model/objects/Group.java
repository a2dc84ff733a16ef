package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

/**
 * Group with an id, a name and a poster.
 */
public class Group implements Serializable {

    public int id;

    public String name;

    public ImageVersions poster;
}
