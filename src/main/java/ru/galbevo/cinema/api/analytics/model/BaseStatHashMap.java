/*
 * String map that every analytics event starts from, seeded with category and action.
 */
package ru.galbevo.cinema.api.analytics.model;

import java.util.HashMap;

public class BaseStatHashMap extends HashMap<String, String> {

    public BaseStatHashMap(String category, String action) {
        super();
        put("category", category);
        put("action", action);
    }
}
