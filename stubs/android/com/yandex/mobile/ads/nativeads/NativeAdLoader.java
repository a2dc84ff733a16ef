// Stand-in for the Yandex Mobile Ads native ad loader (com.yandex.mobile.ads.nativeads), not the library:
// no ad network is reachable from this build, so every load reports "no ad" to the listener.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;

/** Loads native ads for one configuration; each load answers on the main thread with onAdFailedToLoad. */
public class NativeAdLoader {

    private final NativeAdLoaderConfiguration configuration;
    private OnLoadListener onLoadListener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void loadAd(AdRequest request) {
        final OnLoadListener listener = onLoadListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequestError.noAd(configuration.blockId));
            }
        });
    }

    public interface OnLoadListener {

        void onContentAdLoaded(NativeContentAd contentAd);

        void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);

        void onAdFailedToLoad(AdRequestError error);
    }
}
