// Stand-in for the Yandex Mobile Ads native app-install ad (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

/** A loaded app-install ad. The stand-in loader never delivers one. */
public interface NativeAppInstallAd {
}
