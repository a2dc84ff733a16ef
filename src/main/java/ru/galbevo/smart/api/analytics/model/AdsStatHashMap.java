/*
 * Statistics event for an ad: the base category and action, plus banner type, banner position, ad
 * id and the video id stored as a decimal string.
 */
package ru.galbevo.smart.api.analytics.model;

public class AdsStatHashMap extends BaseStatHashMap {
    public AdsStatHashMap(String eventCategory, String eventAction, String bannerType, String banerPosition, String adId, long videoId) {
        super(eventCategory, eventAction);
        put("banner_type", bannerType);
        put("banner_position", banerPosition);
        put("ad_id", adId);
        put("video_id", String.valueOf(videoId));
    }
}
