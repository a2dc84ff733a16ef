/*
 * Retrofit endpoint that creates a session with a POST carrying no parameters and returns its
 * wrapper.
 */
package ru.galbevo.cinema.api.irdetosessions;

import retrofit.http.POST;

import ru.galbevo.smart.api.irdetosessions.model.IrdetoSessionWrapper;

public interface IrdetoSessions {
    @POST("/api/v1/irdeto_sessions.json")
    IrdetoSessionWrapper getSession();
}
