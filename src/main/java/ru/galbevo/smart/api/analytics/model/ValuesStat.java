/*
 * Wraps an event map, so the body posted to the stat endpoint nests it under a values field.
 */
package ru.galbevo.smart.api.analytics.model;

public class ValuesStat {

    private BaseStatHashMap values;

    public ValuesStat(BaseStatHashMap map) {
        this.values = map;
    }

    public BaseStatHashMap getValues() {
        return values;
    }

    public void setValues(BaseStatHashMap values) {
        this.values = values;
    }
}
