/*
 * Body wrapper for the stat endpoint; Gson serializes the event map under the field name values.
 */
package ru.galbevo.cinema.api.analytics.model;

public class ValuesStat {

    private BaseStatHashMap values;

    public ValuesStat(BaseStatHashMap values) {
        this.values = values;
    }

    public BaseStatHashMap getValues() {
        return values;
    }

    public void setValues(BaseStatHashMap values) {
        this.values = values;
    }

}
