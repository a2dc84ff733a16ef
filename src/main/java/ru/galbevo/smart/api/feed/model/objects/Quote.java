/*
 * Serializable quote holding its text, a linked person's id and the media element it belongs to.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class Quote implements Serializable {

    public int id;

    public String text;

    @SerializedName("person_id")
    public int personId;

    public MediaElement quotable;
}
