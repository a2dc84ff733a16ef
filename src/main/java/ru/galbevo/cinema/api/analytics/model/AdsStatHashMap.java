/*
 * Ad analytics event that adds banner type, banner position, ad id and the numeric video id as a
 * decimal string.
 */
package ru.galbevo.cinema.api.analytics.model;

public class AdsStatHashMap extends BaseStatHashMap {

    public AdsStatHashMap(String category, String action, String bannerType, String banerPosition, String adId, long videoId) {
        super(category, action);
        put("banner_type", bannerType);
        put("banner_position", banerPosition);
        put("ad_id", adId);
        put("video_id", String.valueOf(videoId));
    }
}
