/*
 * Retrofit call that PUTs an installation record into the notification hub named in the path. It
 * sends a SAS token as the Authorization header and a JSON body, and pins API version 2015-01 in
 * both a header and the query string. The empty Response<Void> exposes only the status.
 */
package ru.galbevo.cinema.mindbox

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.galbevo.cinema.mindbox.model.requests.MindboxRegisterRequest

interface RegisterMindboxApi {
    @Headers("Content-Type: application/json", "x-ms-version: 2015-01")
    @PUT("{notificationHub}/installations/{installationId}?api-version=2015-01")
    fun register(
            @Path("notificationHub") notificationHub: String,
            @Path("installationId") installationId: String,
            @Header("Authorization") sasToken: String,
            @Body mindboxRegisterRequest: MindboxRegisterRequest
    ): Single<Response<Void>>

}
