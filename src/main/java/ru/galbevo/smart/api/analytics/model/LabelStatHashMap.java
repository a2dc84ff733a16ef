/*
 * Adds a label key to the base map of category and action.
 */
package ru.galbevo.smart.api.analytics.model;

public class LabelStatHashMap extends BaseStatHashMap {

    public LabelStatHashMap(String eventCategory, String eventAction, String eventLabel) {
        super(eventCategory, eventAction);

        put("label", eventLabel);
    }
}
