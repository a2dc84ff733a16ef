/*
 * Gson model linking a person to a human with a description and a position; List unwraps the
 * 'personal_connections' array.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonalConnection {
    public Human human;

    public String description;

    public int position;

    /**
     * Formats as 'name, description'; a null human throws.
     */
    public String toString() {
        return human.name + ", " + description;
    }

    public static class List {
        @SerializedName("personal_connections")
        public ArrayList<PersonalConnection> connections;
    }
}
