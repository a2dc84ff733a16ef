/*
 * Gson model of a promoted Subject with its type string; List mirrors the 'promotions' array of
 * wrapped items.
 */
package ru.galbevo.cinema.api.feed.model.objects;

import java.util.ArrayList;

public class Promotable {
    public String type;
    public Subject subject;

    public static class List {
        public ArrayList<Item> promotions;
        public static class Item {
            public Promotable promotable;
        }
    }
}
