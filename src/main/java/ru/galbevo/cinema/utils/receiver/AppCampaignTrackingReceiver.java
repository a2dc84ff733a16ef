/*
 * Broadcast receiver that passes each intent straight to the Google Analytics campaign tracking
 * receiver it extends, adding no behaviour of its own.
 */
package ru.galbevo.cinema.utils.receiver;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class AppCampaignTrackingReceiver extends CampaignTrackingReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }
}
