/*
 * Listener for stat sends that only writes a debug log on success; the empty result is ignored.
 */
package ru.galbevo.cinema.api.analytics.response;

import android.util.Log;

import ru.galbevo.cinema.api.base.DefaultRequestListener;

public class BaseSendStatResponseListener extends DefaultRequestListener<Void> {

    public static final String TAG = BaseSendStatResponseListener.class.getSimpleName();

    @Override
    protected void onSuccess(Void aVoid) {
        Log.d(TAG, "Response: onSuccess");
    }
}
