/*
 * Retrofit service that fetches the current dongle package description as JSON from a fixed path
 * relative to the configured endpoint.
 */
package ru.galbevo.cinema.api.dongle;

import retrofit.http.GET;

import ru.galbevo.cinema.api.dongle.model.UpdateEntity;

public interface DongleUpdate {

    @GET("/dongle_packages/actual.json")
    UpdateEntity checkUpdate();


}
