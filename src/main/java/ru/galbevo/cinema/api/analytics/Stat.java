/*
 * Retrofit endpoint that posts one ValuesStat analytics event as the request body.
 */
package ru.galbevo.cinema.api.analytics;

import retrofit.http.Body;
import retrofit.http.POST;

import ru.galbevo.cinema.api.analytics.model.ValuesStat;

public interface Stat {

    @POST("/api/v1//stat.json")
    Void stat(@Body ValuesStat values);
}
