// Stand-in for the Yandex Mobile Ads load error (com.yandex.mobile.ads), not the library.
package com.yandex.mobile.ads;

/** Why a load gave no ad: a code and a readable description. */
public final class AdRequestError {

    /** The only error the stand-in loaders report: there is no ad to show. */
    static final int CODE_NO_AD = 1;

    private final int code;
    private final String description;

    private AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    /** The error a stand-in loader reports for a block: no ad network, so no ad. */
    public static AdRequestError noAd(String blockId) {
        return new AdRequestError(CODE_NO_AD, "No ad for block " + blockId + ": no ad network in this build");
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
