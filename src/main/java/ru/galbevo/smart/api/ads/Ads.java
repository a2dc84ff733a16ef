/*
 * Retrofit service that fetches ad settings; both query values are sent as plain strings.
 */
package ru.galbevo.smart.api.ads;

import retrofit.http.GET;
import retrofit.http.Query;

import ru.galbevo.smart.api.ads.model.AdsModel;

public interface Ads {

    @GET("/mobile/ads")
    AdsModel loadAds(@Query("bannerType") String bannerType, @Query("deviceType") String deviceType);
}
