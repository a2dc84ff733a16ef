/*
 * Ad statistics events, each carrying a string name in value; the constants run from page load and
 * ad request through playback quartiles, clicks and errors.
 */
package ru.galbevo.vast.models

enum class VastStatEvent(val value: String) {
    PAGE_LOAD("PageLoad"),
    AD_REQUEST("AdRequest"),
    AD_REQUESTED("AdRequested"),

    AD_STARTED("AdStarted"),
    AD_SKIPPED("AdSkipped"),
    AD_FIRST_QUARTILE("AdFirstQuartile"),
    AD_MID_POINT("AdMidPoint"),
    AD_THIRD_QUARTILE("AdThirdQuartile"),
    AD_COMPLETE("AdComplete"),
    AD_CLICK("AdClick"),
    AD_ERROR("AdError"),
    VIDEO_START("VideoStart"),

    AD_IMPRESSION_2("AdImpression2")
}
