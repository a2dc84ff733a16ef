/*
 * Serializable credit entry that ties a person to an Amplua, together with a character name.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Role implements Serializable {

    public int id;

    public Amplua role;

    @SerializedName("character_name")
    public String characterName;

    public Person person;
}
