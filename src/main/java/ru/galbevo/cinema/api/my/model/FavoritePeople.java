/*
 * Gson target for favorite people, where each item holds a Person under the object key plus its
 * type string.
 */
package ru.galbevo.cinema.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.cinema.api.feed.model.objects.Person;

public class FavoritePeople {

    public ArrayList<Item> favorites;

    public static class Item {
        @SerializedName("object")
        public Person person;
        public String type;
    }
}
