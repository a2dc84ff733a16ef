// Stand-in for the Yandex Mobile Ads native ad error (com.yandex.mobile.ads.nativeads), not the library.
package com.yandex.mobile.ads.nativeads;

/** Thrown when an ad can't be bound into a template view. */
public class NativeAdException extends Exception {
}
