/*
 * Declares the Retrofit endpoints of a versioned web API for search, serials, persons, events,
 * favorites, playlist, auth, profile, devices, sessions, videos, ads and geo checks. Each method
 * returns an RxJava Single of a Retrofit Response wrapping the shared Result envelope. An HTTP
 * error status therefore arrives as a normal emission whose body() is null, and only transport or
 * conversion failures signal onError. Every path is relative to the base URL given to the Retrofit
 * builder, and nothing is sent until the Single is subscribed.
 */
package ru.galbevo.api.api

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.galbevo.api.models.auth.request.ResetPasswordByEmailRequest
import ru.galbevo.api.models.auth.request.ResetPasswordByPhoneRequest
import ru.galbevo.api.models.auth.request.SetPasswordRequest
import ru.galbevo.api.models.auth.request.SingInByEmailRequest
import ru.galbevo.api.models.auth.request.SingInByPhoneRequest
import ru.galbevo.api.models.auth.request.SingUpByEmailRequest
import ru.galbevo.api.models.auth.request.SingUpByPhoneRequest
import ru.galbevo.api.models.auth.response.BooleanResult
import ru.galbevo.api.models.auth.response.Token
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.base.Result
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.events.base.PageList
import ru.galbevo.api.models.my.request.IdentifyRequest
import ru.galbevo.api.models.my.request.TransferKeyRequest
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.api.models.my.response.TransferKey
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.person.RelationResponse
import ru.galbevo.api.models.search.FooterData
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.CollectionSerials
import ru.galbevo.api.models.serial.Country
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Period
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.api.models.serial.Video
import ru.galbevo.api.models.session.Session
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.api.models.watch.WatchRequest

interface Api {

    /**
     * The Int and Float parameters are always sent. When genreIds is null the genre_ids[]
     * parameter is left out; otherwise each element becomes its own repeated genre_ids[] pair,
     * with null elements skipped.
     */
    @GET("api/v2.1/search.json")
    fun search(
        @Query("query") query: String,
        @Query("limit") limit: Int,
        @Query("period_id") periodId: Int,
        @Query("genre_ids[]") genreIds: List<Int?>?,
        @Query("min_rating_sj") minRatingSJ: Float
    ): Single<Response<Result<List<SearchModel>>>>

    /**
     * Sends one serialIds[] pair per id, so ids 3 and 7 give two pairs. A null list sends none.
     */
    @GET("api/v2.1/search/footer.json")
    fun searchFooter(
        @Query("serialIds[]") serialIds: List<Int>?
    ): Single<Response<Result<List<FooterData>>>>

    /**
     * Paged by offset and limit. Unlike search, the genre list goes out as repeated genre_id pairs
     * with no brackets in the name.
     */
    @GET("api/v2.1/serials.json")
    fun getSerials(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("period_id") periodId: Int,
        @Query("genre_id") genreIds: List<Int>?
    ): Single<Response<Result<PageList<Serial>>>>

    /**
     * Each filter is optional: a null list or a null subtitles flag leaves that parameter out, and
     * a non-null Boolean is sent as true or false.
     */
    @GET("api/v2.1/serials-by-filter.json")
    fun getSerialsByFilter(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("genres") genreIds: List<Int>?,
        @Query("countries") countries: List<String>?,
        @Query("subtitles") subtitles: Boolean?
    ): Single<Response<Result<PageList<Serial>>>>

    @GET("api/v2.1/genres.json")
    fun getGenres(): Single<Response<Result<List<Genre>>>>

    @GET("api/v2.1/periods.json")
    fun getPeriods(): Single<Response<Result<List<Period>>>>

    @GET("api/v2.1/countries.json")
    fun getCountries(): Single<Response<Result<List<Country>>>>

    /**
     * Both getEvents overloads call the same path. This one sends no types parameter, while the
     * overload below adds types as a single string.
     */
    @GET("api/v2.1/events.json")
    fun getEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<Result<PageList<Event>>>>

    @GET("api/v2.1/events.json")
    fun getEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("types") types: String
    ): Single<Response<Result<PageList<Event>>>>

    /**
     * Unlike the other event lists, this returns a plain list of collections rather than a
     * PageList, although it still takes offset and limit.
     */
    @GET("api/v2.1/events/collections.json")
    fun getCollectionsEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<Result<List<CollectionSerials>>>>

    /**
     * onlyTop is a primitive Boolean, so the only_top parameter is always present.
     */
    @GET("api/v2.1/selection.json")
    fun getGroupEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("only_top") onlyTop: Boolean
    ): Single<Response<Result<PageList<Event>>>>

    @GET("api/v2.1/events/news.json")
    fun getNewsEvents(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<Result<PageList<Event>>>>

    @GET("api/v2.1/events/{event_id}.json")
    fun getEvent(
        @Path("event_id") eventId: Int
    ): Single<Response<Result<Event>>>

    @GET("api/v2.1/serials/{serial_id}.json")
    fun getSerial(
        @Path("serial_id") serialId: Int
    ): Single<Response<Result<Serial>>>

    @GET("api/v2.1/serials/{serial_id}/relations.json")
    fun getRelations(
        @Path("serial_id") serialId: Int
    ): Single<Response<Result<List<SerialRelation>>>>

    @GET("api/v2.1/serials/{serial_id}/promoted.json")
    fun getSerialPromoted(
        @Path("serial_id") serialId: Int
    ): Single<Response<Result<List<BaseObject>>>>

    @GET("api/v2.1/serials/{serial_id}/seasons.json")
    fun getSeasons(
        @Path("serial_id") serialId: Int
    ): Single<Response<Result<List<Season>>>>

    @GET("api/v2.1/serials/random.json")
    fun getRandomSerial(): Single<Response<Result<Serial>>>

    @POST("api/v2.1/serials/{serial_id}/actions/like.json")
    fun addSerialToFavorites(@Path("serial_id") serialId: Int): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/serials/{serial_id}/actions/unlike.json")
    fun removeSerialFromFavorites(@Path("serial_id") serialId: Int): Single<Response<Result<BooleanResult>>>

    @GET("api/v2.1/serials/playlist.json")
    fun getPlaylist(): Single<Response<Result<List<Serial>>>>

    /**
     * Playlist removal and addition use different path shapes. Removal is an action under the
     * serial, while addition puts the id after playlist/add.
     */
    @POST("api/v2.1/serials/{serial_id}/actions/removefromplaylist.json")
    fun removeSerialFromPlaylist(@Path("serial_id") serialId: Int): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/serials/playlist/add/{serial_id}.json")
    fun addSerialToPlaylist(@Path("serial_id") serialId: Int): Single<Response<Result<BooleanResult>>>

    @GET("api/v2.1/my/favorite/serials.json")
    fun getFavoriteSerials(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<Result<PageList<Serial>>>>

    @GET("api/v2.1/persons/{person_id}/works.json")
    fun getPersonWorks(
        @Path("person_id") personId: Int
    ): Single<Response<Result<List<Serial>>>>

    @GET("api/v2.1/persons/{person_id}.json")
    fun getPerson(
        @Path("person_id") personId: Int
    ): Single<Response<Result<Person>>>

    @GET("api/v2.1/persons/{person_id}/relations.json")
    fun getPersonRelations(
        @Path("person_id") personId: Int
    ): Single<Response<Result<List<RelationResponse>>>>

    @GET("api/v2.1/my/favorite/persons.json")
    fun getFavoritePersons(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<Response<Result<PageList<Person>>>>

    @POST("api/v2.1/persons/{person_id}/actions/like.json")
    fun addPersonToFavorites(@Path("person_id") personId: Int): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/persons/{person_id}/actions/unlike.json")
    fun removePersonFromFavorites(@Path("person_id") personId: Int): Single<Response<Result<BooleanResult>>>

    @GET("api/v2.1/my.json")
    fun getProfile(): Single<Response<Result<Profile>>>

    /**
     * The sign-up and sign-in calls (email, phone or transfer key) all return a Token inside
     * Result. The reset, check and set-password calls return a BooleanResult instead.
     */
    @POST("api/v2.1/auth/by/email/signup.json")
    fun signUpByEmail(
        @Body singUpByEmailRequest: SingUpByEmailRequest
    ): Single<Response<Result<Token>>>

    @POST("api/v2.1/auth/by/email/reset.json")
    fun resetPasswordByEmail(
        @Body resetPasswordByEmailRequest: ResetPasswordByEmailRequest
    ): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/auth/by/phone/reset.json")
    fun resetPasswordByPhone(
        @Body resetPasswordByPhoneRequest: ResetPasswordByPhoneRequest
    ): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/auth/by/email/signin.json")
    fun signInByEmail(
        @Body singInByEmailRequest: SingInByEmailRequest
    ): Single<Response<Result<Token>>>

    /**
     * The phone or email goes out as a URL-encoded query value, so a leading plus sign is sent
     * encoded rather than being read as a space.
     */
    @GET("api/v2.1/auth/by/phone/check.json")
    fun checkUserExistsByPhone(
        @Query("phone") phone: String
    ): Single<Response<Result<BooleanResult>>>

    @GET("api/v2.1/auth/by/email/check.json")
    fun checkUserExistsByEmail(
        @Query("email") email: String
    ): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/auth/by/password/set.json")
    fun changePassword(
        @Body setPasswordRequest: SetPasswordRequest
    ): Single<Response<Result<BooleanResult>>>

    @POST("api/v2.1/auth/by/phone/signup.json")
    fun signUpByPhone(
        @Body signUpByPhoneRequest: SingUpByPhoneRequest
    ): Single<Response<Result<Token>>>

    @POST("api/v2.1/auth/by/phone/signin.json")
    fun signInByPhone(
        @Body singInByPhoneRequest: SingInByPhoneRequest
    ): Single<Response<Result<Token>>>

    /**
     * The two getGuestToken overloads post to the same path. The second adds every map entry as a
     * request header, and AuthHolder uses it to send device details.
     */
    @POST("api/v2.1/auth/as/guest.json")
    fun getGuestToken(): Single<Response<Result<Token>>>

    @POST("api/v2.1/auth/as/guest.json")
    fun getGuestToken(@HeaderMap headers: Map<String, String>): Single<Response<Result<Token>>>

    @GET("api/v2.1/my/devices.json")
    fun getDevices(): Single<Response<Result<List<Device>>>>

    /**
     * Result holds a plain Boolean here, not the BooleanResult wrapper used by the like and auth
     * calls.
     */
    @POST("api/v2.1/my/devices/{device_id}/actions/deauthorize.json")
    fun deauthorizeDevice(@Path("device_id") deviceId: Int): Single<Response<Result<Boolean>>>

    /**
     * The only PATCH call. It sends IdentifyRequest as the body and returns a Profile.
     */
    @PATCH("api/v2.1/my/identity.json")
    fun changeProfileInfo(@Body identifyRequest: IdentifyRequest): Single<Response<Result<Profile>>>

    /**
     * getTransferKey fetches a TransferKey with no arguments. signInByTransferKey below posts a
     * TransferKeyRequest and gets a Token back.
     */
    @GET("api/v2.1/my/transfer_key.json")
    fun getTransferKey(): Single<Response<Result<TransferKey>>>

    @POST("api/v2.1/auth/by/transfer_key.json")
    fun signInByTransferKey(
        @Body transferKeyRequest: TransferKeyRequest
    ): Single<Response<Result<Token>>>

    /**
     * A POST with no parameters and no body; the Session comes back inside Result.
     */
    @POST("api/v2.1/sessions.json")
    fun sessions(): Single<Response<Result<Session>>>

    /**
     * Video ids are Long here and in getVast and getVideo, unlike the Int ids used for serials,
     * persons, events and devices. The WatchRequest is sent as the request body.
     */
    @POST("api/v2.1/videos/{video_id}/actions/watch.json")
    fun watchVideo(
        @Path("video_id") videoId: Long,
        @Body watchRequest: WatchRequest
    ): Single<Response<Result<Boolean>>>

    /**
     * Both query values are non-null parameters, so videoId and gaid are always present in the
     * request.
     */
    @GET("api/v2.1/ads.json")
    fun getVast(
        @Query("videoId") videoId: Long,
        @Query("gaid") gaid: String
    ): Single<Response<Result<VastModel>>>

    @GET("api/v2.1/videos/{video_id}.json")
    fun getVideo(
        @Path("video_id") videoId: Long
    ): Single<Response<Result<Video>>>

    /**
     * Both geo calls take no arguments. checkVideoIp yields a Boolean and getExtIp yields a String
     * inside Result.
     */
    @GET("api/v2.1/geo/videoip.json")
    fun checkVideoIp(): Single<Response<Result<Boolean>>>

    @GET("api/v2.1/geo/myip.json")
    fun getExtIp(): Single<Response<Result<String>>>

    /**
     * API_PATH and API_VERSION are not used by the annotations above, which repeat the api/v2.1
     * prefix as literal text. A version change therefore means editing every path as well as these
     * constants.
     */
    companion object {
        const val API_VERSION = "v2.1"
        const val API_PATH = "api"
        // Both base URLs end with a slash, which Retrofit needs so that the relative paths above
        // are appended to the host root.
        const val API_TEST_URL = "https://demoapi2.tvseries.example/"
        const val API_PROD_URL = "https://api.tvseries.example/"
    }

}
