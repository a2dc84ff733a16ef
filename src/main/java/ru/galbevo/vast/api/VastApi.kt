/*
 * Builds a Retrofit client for ad-statistics GET requests against a given events base URL, and
 * adds the caller's headers to every request through an OkHttp interceptor. Both methods hit the
 * same "event" path with query parameters. The error variant adds the creative and ad ids, the
 * error code and the error message. Each returns a Single of a bodiless Response, so the caller
 * sees the HTTP status but gets no decoded content.
 */
package ru.galbevo.vast.api

import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ad statistics: one GET per event, on the eventsUrl of the VastModel, with the device headers
 * the player passes in.
 */
interface VastApi {

    /**
     * Each argument becomes a percent-encoded query parameter of the same name, so values with
     * spaces or ampersands arrive intact.
     */
    @GET("event")
    fun sendStatEvent(
        @Query("event") event: String,
        @Query("provider") provider: String,
        @Query("vastType") vastType: String,
        @Query("videoId") videoId: Long,
        @Query("vastPosition") vastPosition: Int,
        @Query("random") random: Int
    ): Single<Response<Void>>

    /**
     * Same path as sendStatEvent. The five extra strings are sent even when empty, as a parameter
     * with an empty value.
     */
    @GET("event")
    fun sendStatErrorEvent(
        @Query("event") event: String,
        @Query("provider") provider: String,
        @Query("vastType") vastType: String,
        @Query("videoId") videoId: Long,
        @Query("vastPosition") vastPosition: Int,
        @Query("random") random: Int,
        @Query("creativeAdId") creativeAdId: String,
        @Query("creativeId") creativeId: String,
        @Query("adId") adId: String,
        @Query("errorCode") errorCode: String,
        @Query("errorMessage") errorMessage: String
    ): Single<Response<Void>>

    companion object {
        // A new OkHttpClient is built on each call, so headers given to one VastApi never reach
        // another.
        fun create(eventsUrl: String, headers: Map<String, String>): VastApi {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // header() replaces rather than adds, so each name gets exactly one value from
                    // the map. Because this runs as an application interceptor, a User-Agent given
                    // here is kept over OkHttp's default.
                    headers.forEach { (name, value) -> request.header(name, value) }
                    chain.proceed(request.build())
                }
                .build()
            // Retrofit resolves "event" against a base that ends with a slash.
            return Retrofit.Builder()
                .baseUrl(if (eventsUrl.endsWith("/")) eventsUrl else "$eventsUrl/")
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(VastApi::class.java)
        }
    }
}
