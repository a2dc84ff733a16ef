/*
 * String-to-string map, seeded in its constructor with the category and action keys.
 */
package ru.galbevo.smart.api.analytics.model;

import java.util.HashMap;

public class BaseStatHashMap extends HashMap<String, String> {

    public BaseStatHashMap(String category, String action) {
        put("category", category);
        put("action", action);
    }
}
