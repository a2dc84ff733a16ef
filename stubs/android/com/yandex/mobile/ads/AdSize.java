// Stand-in for the Yandex Mobile Ads banner size (com.yandex.mobile.ads), not the library.
package com.yandex.mobile.ads;

/** A banner size in dp. */
public final class AdSize {

    public static final AdSize BANNER_320x100 = new AdSize();

    private AdSize() {
    }
}
