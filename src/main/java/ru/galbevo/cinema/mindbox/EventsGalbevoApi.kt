/*
 * Declares Retrofit calls that report user events. Every method is a GET to the same userEvents
 * path, told apart by its EventType query value and its extra query parameters. The event type is
 * defaulted per method. Results are Single<Response<Void>>, so callers see only the HTTP status
 * and headers, not a body. The companion holds the path and two base URLs for the production and
 * test hosts.
 */
package ru.galbevo.cinema.mindbox

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EventsGalbevoApi {
    companion object {
        /**
         * The leading "/" in "/$PATH_USER_EVENTS" makes Retrofit resolve the path from the host
         * root, dropping any path segment of the base URL.
         */
        const val PATH_USER_EVENTS = "userEvents"
        const val API_MINDBOX_PROD_URL = "https://s1.events.example/"
        const val API_MINDBOX_TEST_URL = "https://reports.events.example/"
    }

    @GET("/$PATH_USER_EVENTS")
    fun signIn(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "SignIn"
    ): Single<Response<Void>>

    /**
     * Because defaulted eventType sits before required parameters, callers must pass nickName,
     * mobile and email by name or also supply eventType.
     */
    @GET("/$PATH_USER_EVENTS")
    fun signUp(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "SignUp",
        @Query("NickName") nickName: String,
        @Query("Mobile") mobile: String,
        @Query("Email") email: String
    ): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun mobileSignUp(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "MobileSignUp",
        @Query("InstallationId") installationId: String) : Single<Response<Void>>

    /**
     * IsSubscribed is sent as the text "true" or "false".
     */
    @GET("/$PATH_USER_EVENTS")
    fun mobileEditData(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "MobileEditData",
        @Query("IsSubscribed") isSubscribed: Boolean,
        @Query("Mobile") mobile: String,
        @Query("Email") email: String): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun updateInfo(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "UpdateInfo",
        @Query("NickName") nickName: String,
        @Query("BirthDate") birthDate: String,
        @Query("Sex") sex: String,
        @Query("Phone") phone: String,
        @Query("Email") email: String): Single<Response<Void>>

    /**
     * The methods from here on differ only in their EventType default and all carry the item as
     * the integer ItemId.
     */
    @GET("/$PATH_USER_EVENTS")
    fun videoStart(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "VideoStart",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun episode30(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "Episode30",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun episode70(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "Episode70",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun openSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "OpenSerial",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun addFavSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "AddFavSerial",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun removeFavSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "RemoveFavSerial",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun addFavPerson(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "AddFavPerson",
        @Query("ItemId") itemId: Int): Single<Response<Void>>

    @GET("/$PATH_USER_EVENTS")
    fun removeFavPerson(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "RemoveFavPerson",
        @Query("ItemId") itemId: Int): Single<Response<Void>>
}
