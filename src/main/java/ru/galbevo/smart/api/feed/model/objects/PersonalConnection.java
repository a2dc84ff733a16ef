/*
 * Gson model of a link to another person, with a position and a description; toString joins the
 * person's name and the description.
 */
package ru.galbevo.smart.api.feed.model.objects;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PersonalConnection {

    public Human human;

    public int position;

    public String description;

    public static class List {
        @SerializedName("personal_connections")
        public ArrayList<PersonalConnection> connections;
    }

    @Override
    public String toString() {
        return human.name + ", " + description;
    }

}
