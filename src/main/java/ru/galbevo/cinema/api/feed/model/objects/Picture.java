package ru.galbevo.cinema.api.feed.model.objects;

import java.io.Serializable;

/**
 * A titled still image with its available versions.
 */
public class Picture implements Serializable {
    public int id;
    public String title;
    public ImageVersions image;
}
