/*
 * Retrofit service that posts one statistics event as a JSON body and returns no content.
 */
package ru.galbevo.smart.api.analytics;

import retrofit.http.Body;
import retrofit.http.POST;

import ru.galbevo.smart.api.analytics.model.ValuesStat;

public interface Stat {

    @POST("/api/v1//stat.json")
    Void stat(@Body ValuesStat stat);
}
