/*
 * Defines the single PUT that sends the device installation as JSON to a notification hub path.
 * registerAsure builds it per namespace.
 */
package ru.galbevo.smart.mindbox

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.galbevo.smart.mindbox.model.requests.MindboxRegisterRequest

interface RegisterMindboxApi {
    /**
     * The fixed api-version query and x-ms-version header mean callers supply only the path
     * values, the Authorization token and the body.
     */
    @PUT("{notificationHub}/installations/{installationId}?api-version=2015-01")
    @Headers("Content-Type: application/json", "x-ms-version: 2015-01")
    fun register(
        @Path("notificationHub") notificationHub: String,
        @Path("installationId") installationId: String,
        @Header("Authorization") sasToken: String,
        @Body mindboxRegisterRequest: MindboxRegisterRequest
    ): Single<Response<Void>>
}
