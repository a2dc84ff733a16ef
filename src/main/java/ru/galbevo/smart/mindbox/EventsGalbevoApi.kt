/*
 * Declares the Retrofit calls that report user events. Every method is a GET to the same
 * userEvents path, told apart only by the EventType query value, which each method supplies as a
 * default argument. All other arguments are non-null and become query parameters, so each is
 * always sent: an empty string as an empty value, and an Int or Boolean as its text. Each call
 * returns a Single of a bodiless Response, which emits for any HTTP status and fails only on
 * transport errors, so callers must check the status code themselves.
 */
package ru.galbevo.smart.mindbox

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * In most methods eventType sits before required parameters, so a Kotlin caller that omits it must
 * pass the later ones by name, as in videoStart(userId, uuid, itemId = 5). The compiler fills in
 * the default before the call reaches the Retrofit proxy, while Java callers must pass every
 * argument explicitly.
 */
interface EventsGalbevoApi {

    companion object {
        const val PATH_USER_EVENTS = "userEvents"
        /**
         * Production base URL. It ends in a slash, which Retrofit requires of a base URL.
         */
        const val API_MINDBOX_PROD_URL = "https://events.example/"
        /**
         * Test base URL with the same userEvents path. Which host is hit depends only on the
         * Retrofit instance this interface is built with.
         */
        const val API_MINDBOX_TEST_URL = "https://events-test.example/"
    }

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=SignIn ... #
    @GET("/$PATH_USER_EVENTS")
    fun signIn(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "SignIn"
        ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=SignUp&NickName={nickname?}&Mobile={mobile?}&Email={email?} ... #
    @GET("/$PATH_USER_EVENTS")
    fun signUp(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "SignUp",
        @Query("NickName") nickName: String,
        @Query("Mobile") mobile: String,
        @Query("Email") email: String
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=VideoStart&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun videoStart(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "VideoStart",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=Episode30&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun episode30(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "Episode30",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=Episode70&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun episode70(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "Episode70",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=AddFavSerial&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun addFavSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "AddFavSerial",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=RemoveFavSerial&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun removeFavSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "RemoveFavSerial",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=AddFavPerson&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun addFavPerson(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "AddFavPerson",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=RemoveFavPerson&ItemId={id} ... #
    @GET("/$PATH_USER_EVENTS")
    fun removeFavPerson(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "RemoveFavPerson",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=MobileEditData&IsSubscribed={true/false}?&Mobile={mobile?}&Email={email?}... #
    @GET("/$PATH_USER_EVENTS")
    fun mobileEditData(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "MobileEditData",
        @Query("IsSubscribed") isSubscribed: Boolean,
        @Query("Mobile") mobile: String,
        @Query("Email") email: String
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=MobileSignUp&...&InstallationId={id}... #
    @GET("/$PATH_USER_EVENTS")
    fun mobileSignUp(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "MobileSignUp",
        @Query("InstallationId") installationId: String
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=UpdateInfo&... #
    @GET("/$PATH_USER_EVENTS")
    fun updateInfo(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "UpdateInfo",
        @Query("NickName") nickName: String,
        @Query("BirthDate") birthDate: String,
        @Query("Sex") sex: String,
        @Query("Phone") phone: String,
        @Query("Email") email: String
    ): Single<Response<Void>>

    // GET /userEvents?UserId={id}&DeviceUUID={id}&EventType=OpenSerial&ItemId={id}... #
    @GET("/$PATH_USER_EVENTS")
    fun openSerial(
        @Query("UserId") userId: String,
        @Query("DeviceUUID") deviceUUID: String,
        @Query("EventType") eventType: String = "OpenSerial",
        @Query("ItemId") itemId: Int
    ): Single<Response<Void>>


}
