/*
 * Extends the labelled event with a numeric value, and optionally a video id, both stored as
 * decimal strings.
 */
package ru.galbevo.smart.api.analytics.model;

public class ValueStatHashMap extends LabelStatHashMap {

    public ValueStatHashMap(String eventCategory, String eventAction, String eventLabel, long value, long videoId) {
        // Chains to the four-argument form first, so value is set before video_id is added.
        this(eventCategory, eventAction, eventLabel, value);
        put("video_id", String.valueOf(videoId));
    }

    public ValueStatHashMap(String eventCategory, String eventAction, String eventLabel, long value) {
        super(eventCategory, eventAction, eventLabel);

        put("value", String.valueOf(value));
    }
}
