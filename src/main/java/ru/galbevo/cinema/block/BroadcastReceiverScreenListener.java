/*
 * Forwards screen-off broadcasts to the callback given at construction and ignores every other
 * action. Which broadcasts arrive depends on the filter used to register it.
 */
package ru.galbevo.cinema.block;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the callback when the screen goes off.
 */
public class BroadcastReceiverScreenListener extends BroadcastReceiver {

    private final BroadCastListenerCallBackItf callback;

    public BroadcastReceiverScreenListener(BroadCastListenerCallBackItf callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            callback.broadCastListenerCallBack__ScreenOff_onResponse();
        }
    }
}
