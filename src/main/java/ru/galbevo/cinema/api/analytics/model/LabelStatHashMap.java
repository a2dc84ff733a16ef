/*
 * Analytics event map that adds a label to category and action.
 */
package ru.galbevo.cinema.api.analytics.model;

public class LabelStatHashMap extends BaseStatHashMap {

    public LabelStatHashMap(String category, String action, String label) {
        super(category, action);
        put("label", label);
    }
}
