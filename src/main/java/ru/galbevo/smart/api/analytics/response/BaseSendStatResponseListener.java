/*
 * Listener for statistics posts that adds nothing beyond a debug log line on success.
 */
package ru.galbevo.smart.api.analytics.response;

import android.util.Log;

import ru.galbevo.smart.api.base.DefaultRequestListener;

public class BaseSendStatResponseListener extends DefaultRequestListener<Void> {

    public static final String TAG = "BaseSendStatResponseListener";

    @Override
    protected void onSuccess(Void aVoid) {
        Log.d(TAG, "Response: onSuccess");
    }
}
