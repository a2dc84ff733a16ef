/*
 * Links a Person to one credit through its amplua and a character name.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Role implements Serializable {
    public int id;

    @SerializedName("character_name")
    public String characterName;

    public Person person;

    public Amplua role;
}
