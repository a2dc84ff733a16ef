/*
 * Gson target for a page of favorite people. Each item pairs a type string with the person read
 * from the JSON "object" key.
 */
package ru.galbevo.smart.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.smart.api.feed.model.objects.Person;

public class FavoritePeople {

    /*fields*/
    public ArrayList<Item> favorites;


    public static class Item {

        public String type;
        @SerializedName("object")
        public Person person;
    }

}
