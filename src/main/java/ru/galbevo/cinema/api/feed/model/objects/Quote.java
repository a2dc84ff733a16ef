/*
 * Gson model of a quote's text, linked to its person by id and to the media element it comes from.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class Quote implements Serializable {

    public int id;

    public String text;

    @SerializedName("person_id")
    public int personId;

    public MediaElement quotable;
}
