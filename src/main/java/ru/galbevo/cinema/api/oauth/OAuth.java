/*
 * Retrofit endpoint that asks the server for an OAuth authorization URL for one device, one
 * provider and a merge flag.
 */
package ru.galbevo.cinema.api.oauth;

import retrofit.http.GET;
import retrofit.http.Query;

import ru.galbevo.cinema.api.oauth.model.OAuthUrl;

public interface OAuth {
    @GET("/api/v1/oauth/auth_url.json")
    public OAuthUrl getUrl(@Query("device_id") String device_id, @Query("provider") String network, @Query("perform_merge") Boolean merge) ;
}
