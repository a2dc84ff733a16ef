// Stand-in for Google Analytics for Android (com.google.android.gms.analytics), not the library: nothing is
// sent anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

/** The process-wide analytics instance, which makes the trackers. */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** How often, in seconds, stored hits would be dispatched. */
    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
