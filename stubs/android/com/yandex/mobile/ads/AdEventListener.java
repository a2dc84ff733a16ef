// Stand-in for the Yandex Mobile Ads banner listener (com.yandex.mobile.ads), not the library.
package com.yandex.mobile.ads;

/** Banner events. With the stand-in loaders only onAdFailedToLoad is ever called. */
public interface AdEventListener {

    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
