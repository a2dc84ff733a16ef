/*
 * Declares the Retrofit GET endpoint that asks the server for an OAuth authorization URL for a
 * device and provider.
 */
package ru.galbevo.smart.api.oauth;

import retrofit.http.GET;
import retrofit.http.Query;

import ru.galbevo.smart.api.oauth.model.OAuthUrl;

public interface OAuth {

    @GET("/api/v1/oauth/auth_url.json")
    OAuthUrl getUrl(@Query("device_id") String deviceId,
                    @Query("provider") String providerName,
                    @Query("perform_merge") Boolean performMerge);
}
