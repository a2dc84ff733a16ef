/*
 * Labelled analytics event carrying a numeric value, stored as a decimal string.
 */
package ru.galbevo.cinema.api.analytics.model;

public class ValueStatHashMap extends LabelStatHashMap {

    public ValueStatHashMap(String category, String action, String label, long value) {
        super(category, action, label);
        put("value", String.valueOf(value));
    }

    /**
     * Chains to the four-argument constructor, then adds the video id as a string the same way.
     */
    public ValueStatHashMap(String category, String action, String label, long value, long videoId) {
        this(category, action, label, value);
        put("video_id", String.valueOf(videoId));
    }
}
