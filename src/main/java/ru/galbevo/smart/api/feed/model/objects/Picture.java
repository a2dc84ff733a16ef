/*
 * Serializable picture with an id, a title and its image versions.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.io.Serializable;

public class Picture implements Serializable {

    public int id;

    public String title;

    public ImageVersions image;
}
