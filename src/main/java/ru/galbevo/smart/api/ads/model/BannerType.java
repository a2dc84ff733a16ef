package ru.galbevo.smart.api.ads.model;

/**
 * The places a banner from /mobile/ads fills: the feed, and the top and bottom rows of the search
 * list. AdsRequest sends the constant's name.
 */
public enum BannerType {
    FEED, SEARCH_TOP, SEARCH_BOTTOM
}
