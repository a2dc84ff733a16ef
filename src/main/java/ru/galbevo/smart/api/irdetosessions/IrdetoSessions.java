/*
 * Retrofit interface with a single bodyless POST whose response is parsed into the session
 * wrapper.
 */
package ru.galbevo.smart.api.irdetosessions;

import retrofit.http.POST;

import ru.galbevo.smart.api.irdetosessions.model.IrdetoSessionWrapper;

public interface IrdetoSessions {

    @POST("/api/v1/irdeto_sessions.json")
    IrdetoSessionWrapper getSession();

}
