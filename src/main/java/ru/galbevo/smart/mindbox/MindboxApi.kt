/*
 * Retrofit declaration of one bodiless POST that registers for Mindbox mobile push.
 */
package ru.galbevo.smart.mindbox

import io.reactivex.Single
import retrofit2.http.POST
import ru.galbevo.smart.mindbox.model.MindboxRegister

interface MindboxApi {

    companion object {
        const val API_BASE_URL = "https://api.mindbox.ru/"
        const val API_VERSION = "v3"
        const val ENDPOINT_ID = "YOUR_MINDBOX_ENDPOINT_ID"
    }

    /**
     * The version and endpoint id are compiled into the path and query.
     */
    @POST("$API_VERSION/mobile-push/register?endpointId=${ENDPOINT_ID}")
    fun register(): Single<MindboxRegister>


}
