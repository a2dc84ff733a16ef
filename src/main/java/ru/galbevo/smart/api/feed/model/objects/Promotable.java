/*
 * Gson model of a promoted item, holding a type label and its subject, read from a "promotions"
 * array.
 */
package ru.galbevo.smart.api.feed.model.objects;

import java.util.ArrayList;

public class Promotable {

    public String type;

    public Subject subject;


    public static class List {

        public ArrayList<Item> promotions;

        public static class Item{
            public Promotable promotable;
        }
    }
}
