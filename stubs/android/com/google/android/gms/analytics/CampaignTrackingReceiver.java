// Stand-in for the Google Analytics install-campaign receiver (com.google.android.gms.analytics), not the
// library: it keeps every broadcast it receives so the campaign data can be read back.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Receives install-referrer broadcasts and keeps a copy of each, oldest first. */
public class CampaignTrackingReceiver extends BroadcastReceiver {

    private static final List<Intent> received = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        synchronized (received) {
            received.add(new Intent(intent));
        }
    }

    /** Copies of the broadcasts received so far in this process. */
    public static List<Intent> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }
}
