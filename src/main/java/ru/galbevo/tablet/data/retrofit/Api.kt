/*
 * Declares the Retrofit endpoints for the event feed. Paths are relative to the base URL set in
 * ApiFactory, and query parameters are appended, e.g. ?offset=0&limit=20. Response wraps the
 * parsed Result so callers can read the HTTP code along with the body.
 */
package ru.galbevo.tablet.data.retrofit

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import ru.galbevo.api.models.base.Result
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.events.base.PageList

interface Api {

    @GET("api/$API_VERSION/events.json")
    suspend fun getEvents(
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int
    ): Response<Result<PageList<Event>>>

    /**
     * Same endpoint, plus a types parameter sent as one comma-separated string.
     */
    @GET("api/$API_VERSION/events.json")
    suspend fun getEvents(
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int,
        @Query(value = "types") commaSeparatedTypes: String,
    ): Response<Result<PageList<Event>>>

    @GET("api/$API_VERSION/selection.json")
    suspend fun getGroupEvents(
        @Query(value = "offset") offset: Int,
        @Query(value = "limit") limit: Int,
        @Query(value = "only_top") onlyTop: Boolean
    ): Response<Result<PageList<Event>>>

    companion object {
        const val API_PATH = "api"
        const val API_VERSION = "v2.1"
        const val API_TEST_URL = "https://demoapi2.streaming.example/"
        const val API_PROD_URL = "https://api.streaming.example/"
    }

}
