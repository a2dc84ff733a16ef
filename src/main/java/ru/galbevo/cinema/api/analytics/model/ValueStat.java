/*
 * Builds an analytics label stat that also carries a numeric value, stored as a decimal string
 * under "value", plus an optional video id stored the same way under "video_id".
 */
package ru.galbevo.cinema.api.analytics.model;

public class ValueStat extends LabelStatHashMap {

    public ValueStat(String category, String action, String label, long value) {
        super(category, action, label);
        put("value", String.valueOf(value));
    }

    public ValueStat(String category, String action, String label, long value, long video_id) {
        this(category, action, label, value);
        put("video_id", String.valueOf(video_id));
    }
}
