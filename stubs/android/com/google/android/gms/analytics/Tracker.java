// Stand-in for a Google Analytics tracker (com.google.android.gms.analytics), not the library: it sends
// nothing.
package com.google.android.gms.analytics;

import java.util.Map;

/** Would send hits for one tracking id; the stand-in drops them. */
public class Tracker {

    Tracker() {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
