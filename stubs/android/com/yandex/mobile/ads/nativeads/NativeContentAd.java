// Stand-in for the Yandex Mobile Ads native content ad (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

/** A loaded content ad that fills a template view. The stand-in loader never delivers one. */
public interface NativeContentAd {

    void bindContentAd(NativeContentAdView view) throws NativeAdException;
}
