/*
 * Retrofit call that registers a mobile push endpoint with a POST. Its path is built from the
 * constant API version and endpoint id, and the response is parsed into MindboxRegister.
 */
package ru.galbevo.cinema.mindbox

import io.reactivex.Single
import retrofit2.http.POST
import ru.galbevo.cinema.mindbox.model.MindboxRegister

interface MindboxApi {

    @POST("$API_VERSION/mobile-push/register?endpointId=$ENDPOINT_ID")
    fun register() : Single<MindboxRegister>

    companion object {
        const val API_BASE_URL = "https://api.mindbox.ru/"
        const val ENDPOINT_ID = "YOUR_ENDPOINT_ID"
        const val API_VERSION = "v3"
    }
}
