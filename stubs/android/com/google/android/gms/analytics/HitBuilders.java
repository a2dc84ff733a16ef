// Stand-in for Google Analytics hit builders (com.google.android.gms.analytics), not the library.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builders of the hits a Tracker sends: each hit is a map of named fields. */
public class HitBuilders {

    /** The hit's type: "event" or "screenview". */
    public static final String HIT_TYPE = "hitType";
    public static final String CATEGORY = "category";
    public static final String ACTION = "action";
    public static final String LABEL = "label";
    public static final String VALUE = "value";

    public static class EventBuilder {

        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder() {
            fields.put(HIT_TYPE, "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put(CATEGORY, category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put(ACTION, action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put(LABEL, label);
            return this;
        }

        public EventBuilder setValue(long value) {
            fields.put(VALUE, Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder {

        public Map<String, String> build() {
            Map<String, String> fields = new LinkedHashMap<>();
            fields.put(HIT_TYPE, "screenview");
            return fields;
        }
    }
}
