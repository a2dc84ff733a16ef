// Stand-in for the Yandex Mobile Ads banner view (com.yandex.mobile.ads), not the library: no ad network
// is reachable from this build, so every load reports "no ad" to the listener.
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner frame that keeps its block id and listener. loadAd answers on the main thread with
 * onAdFailedToLoad, so the caller's no-ad path runs.
 */
public class AdView extends FrameLayout {

    private String blockId;
    private AdEventListener adEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdEventListener(AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    public void loadAd(AdRequest request) {
        final AdEventListener listener = adEventListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequestError.noAd(blockId));
            }
        });
    }
}
