// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), not the library: nothing is
// sent anywhere; trackers keep their hits in memory so they can be read back.
package com.google.android.gms.analytics;

import android.content.Context;

/** The process-wide analytics instance: its dispatch period and the trackers it makes. */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final Context context;
    private int localDispatchPeriod;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** How often, in seconds, stored hits would be dispatched. */
    public void setLocalDispatchPeriod(int seconds) {
        this.localDispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
