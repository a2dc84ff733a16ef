/*
 * Puts one facade in front of the injected Api: each public method builds a request model where
 * one is needed, calls api, passes the Single through getIOToMainTransformer and then unwraps it
 * with checkErrorAndReturnResult. The network call runs on the RxJava IO scheduler, and results
 * reach subscribers on the Android main thread. The only shared state is api, which init fills
 * once from ApiSdkLib, so ApiSdkLib must be ready before any member of ApiSdk is first touched. A
 * few event methods also post-process the unwrapped page, casting items to concrete event types or
 * converting season premieres into serial premieres.
 */
package ru.galbevo.api.api

import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import ru.galbevo.api.init.ApiSdkLib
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
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.PromoEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.SeasonPremiereEvent
import ru.galbevo.api.models.events.SerialPremiereEvent
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.events.base.PageList
import ru.galbevo.api.models.my.request.IdentifyRequest
import ru.galbevo.api.models.my.request.TransferKeyRequest
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.api.models.my.response.Gender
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
import ru.galbevo.common.exception.api.ApiException

/**
 * As a Kotlin object, its init block runs once, on the first access to any member, and every
 * caller shares the same api afterwards.
 */
object ApiSdk {

    /**
     * Nothing assigns api except init, which takes it from the Dagger component (Dagger does not
     * inject into Kotlin objects).
     */
    lateinit var api: Api

    /**
     * This block runs on first access, so calling ApiSdkLib.getApiComponent() here needs the
     * component to be buildable by then; any exception it throws surfaces from that first ApiSdk
     * access.
     */
    init {
        api = ApiSdkLib.getApiComponent().api()
    }

    fun getGuestToken(): Single<Token> {
        // Every public method follows this same pattern: the raw Api Single is scheduled first,
        // then unwrapped, so subscribers receive only the data field of the Result or an error.
        return getIOToMainTransformer(api.getGuestToken()).checkErrorAndReturnResult()
    }

    fun checkUserExistsByEmail(email: String): Single<BooleanResult> {
        return getIOToMainTransformer(api.checkUserExistsByEmail(email)).checkErrorAndReturnResult()
    }

    fun checkUserExistsByPhone(phone: String): Single<BooleanResult> {
        return getIOToMainTransformer(api.checkUserExistsByPhone(phone)).checkErrorAndReturnResult()
    }

    fun resetPasswordByEmail(email: String): Single<BooleanResult> {
        // The bare email is wrapped in a request model because the Api method takes a body object,
        // not a string.
        return getIOToMainTransformer(api.resetPasswordByEmail(ResetPasswordByEmailRequest(email))).checkErrorAndReturnResult()
    }

    fun resetPasswordByPhone(phone: String): Single<BooleanResult> {
        return getIOToMainTransformer(api.resetPasswordByPhone(ResetPasswordByPhoneRequest(phone))).checkErrorAndReturnResult()
    }

    fun changePassword(oldPassword: String, newPassword: String): Single<BooleanResult> {
        return getIOToMainTransformer(api.changePassword(SetPasswordRequest(oldPassword, newPassword))).checkErrorAndReturnResult()
    }

    /**
     * The merge flag is placed in the request body unchanged; this method does nothing with it
     * locally.
     */
    fun signUpByEmail(email: String, name: String, newPassword: String, merge: Boolean): Single<Token> {
        return getIOToMainTransformer(api.signUpByEmail(SingUpByEmailRequest(email, name, newPassword, merge))).checkErrorAndReturnResult()
    }

    fun signInByEmail(email: String, password: String, merge: Boolean): Single<Token> {
        return getIOToMainTransformer(api.signInByEmail(SingInByEmailRequest(email, password, merge))).checkErrorAndReturnResult()
    }

    fun signUpByPhone(phone: String, name: String, newPassword: String, merge: Boolean): Single<Token> {
        return getIOToMainTransformer(api.signUpByPhone(SingUpByPhoneRequest(phone, name, newPassword, merge))).checkErrorAndReturnResult()
    }

    fun signInByPhone(phone: String, password: String, merge: Boolean): Single<Token> {
        return getIOToMainTransformer(api.signInByPhone(SingInByPhoneRequest(phone, password, merge))).checkErrorAndReturnResult()
    }

    fun signInByTransferKey(transferKey: String, merge: Boolean): Single<Token> {
        return getIOToMainTransformer(api.signInByTransferKey(TransferKeyRequest(transferKey, merge))).checkErrorAndReturnResult()
    }

    fun getPromoEvent(): Single<PromoEvent> {
        // Asks for one event at offset 0 and casts the first item; an empty page throws
        // IndexOutOfBoundsException and a different type throws ClassCastException, and RxJava map
        // turns either into onError.
        return getIOToMainTransformer(api.getEvents(0, 1)).checkErrorAndReturnResult().map { it.items[0] as PromoEvent }
    }

    fun getEvents(offset: Int, limit: Int): Single<PageList<Event>> {
        return getIOToMainTransformer(api.getEvents(offset, limit)).checkErrorAndReturnResult()
    }

    fun getArticleEvents(offset: Int, limit: Int): Single<List<ArticleEvent>> {
        // The "ArticleEvent" type filter goes to the server, and every returned item is cast; a
        // single item of another type fails the whole Single instead of being skipped.
        return getIOToMainTransformer(api.getEvents(offset, limit, "ArticleEvent")).checkErrorAndReturnResult().map { page -> page.items.map { it as ArticleEvent } }
    }

    fun getGroups(offset: Int, limit: Int, onlyTop: Boolean = false): Single<List<SelectionEvent>> {
        // Unlike getGroupEvents, this calls the dedicated getGroupEvents endpoint with the onlyTop
        // flag, yet both cast the items to SelectionEvent and drop the page wrapper.
        return getIOToMainTransformer(api.getGroupEvents(offset, limit, onlyTop)).checkErrorAndReturnResult().map { page -> page.items.map { it as SelectionEvent } }
    }

    fun getGroupEvents(offset: Int, limit: Int): Single<List<SelectionEvent>> {
        // Reaches the same SelectionEvent list through the generic events endpoint with the
        // "GroupEvent" type filter.
        return getIOToMainTransformer(api.getEvents(offset, limit, "GroupEvent")).checkErrorAndReturnResult().map { page -> page.items.map { it as SelectionEvent } }
    }

    fun getPremiereEvents(offset: Int, limit: Int): Single<List<SerialPremiereEvent>> {
        // Each item maps to exactly one SerialPremiereEvent, so the list keeps the page's length:
        // for a page [SerialPremiereEvent A, SeasonPremiereEvent B], the result is [A, a new event
        // carrying B's kind, id, occuredAt and B's season's serial].
        return getIOToMainTransformer(api.getEvents(offset, limit, "SerialPremiereEvent")).checkErrorAndReturnResult().map { page ->
            page.items.map { event ->
                when (event) {
                    is SerialPremiereEvent -> event
                    is SeasonPremiereEvent -> SerialPremiereEvent().apply {
                        kind = event.kind
                        id = event.id
                        occuredAt = event.occuredAt
                        // When the season premiere has no season, serial stays null on the
                        // converted event.
                        serial = event.season?.serial
                    }
                    else -> SerialPremiereEvent()
                }
            }
        }
    }

    fun getNewsEvents(offset: Int, limit: Int): Single<PageList<Event>> {
        return getIOToMainTransformer(api.getNewsEvents(offset, limit)).checkErrorAndReturnResult()
    }

    fun getCollectionsEvents(offset: Int, limit: Int): Single<List<CollectionSerials>> {
        // No page wrapper here: the unwrapped data of this endpoint's Result is already a List.
        return getIOToMainTransformer(api.getCollectionsEvents(offset, limit)).checkErrorAndReturnResult()
    }

    fun getEvent(eventId: Int): Single<Event> {
        return getIOToMainTransformer(api.getEvent(eventId)).checkErrorAndReturnResult()
    }

    fun getProfile(): Single<Profile> {
        return getIOToMainTransformer(api.getProfile()).checkErrorAndReturnResult()
    }

    fun getFavoriteSerials(offset: Int, limit: Int): Single<PageList<Serial>> {
        return getIOToMainTransformer(api.getFavoriteSerials(offset, limit)).checkErrorAndReturnResult()
    }

    fun getFavoritePersons(offset: Int, limit: Int): Single<PageList<Person>> {
        return getIOToMainTransformer(api.getFavoritePersons(offset, limit)).checkErrorAndReturnResult()
    }

    fun changeProfileInfo(avatar: String?, name: String, gender: Gender, birthDate: String): Single<Profile> {
        // The avatar may be null and is forwarded as such inside the request; the other fields are
        // required.
        return getIOToMainTransformer(api.changeProfileInfo(IdentifyRequest(avatar, name, gender, birthDate))).checkErrorAndReturnResult()
    }

    fun getDevices(): Single<List<Device>> {
        return getIOToMainTransformer(api.getDevices()).checkErrorAndReturnResult()
    }

    fun deauthorizeDevice(deviceId: Int): Single<Boolean> {
        // Deauthorization yields a plain Boolean rather than a BooleanResult, so callers read the
        // flag directly.
        return getIOToMainTransformer(api.deauthorizeDevice(deviceId)).checkErrorAndReturnResult()
    }

    fun getTransferKey(): Single<TransferKey> {
        return getIOToMainTransformer(api.getTransferKey()).checkErrorAndReturnResult()
    }

    fun getPerson(personId: Int): Single<Person> {
        return getIOToMainTransformer(api.getPerson(personId)).checkErrorAndReturnResult()
    }

    fun getPersonRelations(personId: Int): Single<List<RelationResponse>> {
        return getIOToMainTransformer(api.getPersonRelations(personId)).checkErrorAndReturnResult()
    }

    fun getPersonWorks(personId: Int): Single<List<Serial>> {
        return getIOToMainTransformer(api.getPersonWorks(personId)).checkErrorAndReturnResult()
    }

    fun addPersonToFavorites(personId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.addPersonToFavorites(personId)).checkErrorAndReturnResult()
    }

    fun removePersonFromFavorites(personId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.removePersonFromFavorites(personId)).checkErrorAndReturnResult()
    }

    fun getSerial(serialId: Int): Single<Serial> {
        return getIOToMainTransformer(api.getSerial(serialId)).checkErrorAndReturnResult()
    }

    fun getSeasons(serialId: Int): Single<List<Season>> {
        return getIOToMainTransformer(api.getSeasons(serialId)).checkErrorAndReturnResult()
    }

    fun getRelations(serialId: Int): Single<List<SerialRelation>> {
        return getIOToMainTransformer(api.getRelations(serialId)).checkErrorAndReturnResult()
    }

    fun getRandom(): Single<Serial> {
        return getIOToMainTransformer(api.getRandomSerial()).checkErrorAndReturnResult()
    }

    fun addSerialToFavorites(serialId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.addSerialToFavorites(serialId)).checkErrorAndReturnResult()
    }

    fun removeSerialFromFavorites(serialId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.removeSerialFromFavorites(serialId)).checkErrorAndReturnResult()
    }

    fun getSerialPromoted(serialId: Int): Single<List<BaseObject>> {
        return getIOToMainTransformer(api.getSerialPromoted(serialId)).checkErrorAndReturnResult()
    }

    fun getSerials(offset: Int, limit: Int, periodId: Int, genreIds: List<Int>): Single<PageList<Serial>> {
        // All four filters are passed straight through; no validation of periodId or the genre
        // list happens here.
        return getIOToMainTransformer(api.getSerials(offset, limit, periodId, genreIds)).checkErrorAndReturnResult()
    }

    fun getSerialsByFilter(
        offset: Int,
        limit: Int,
        genreIds: List<Int>?,
        subtitlesEnabled: Boolean?,
        countries: List<String>? = emptyList()
    ): Single<PageList<Serial>> {
        // The Api parameter order differs from this method's order: countries comes before
        // subtitlesEnabled. Any nullable filter may be null, and countries defaults to an empty
        // list when omitted.
        return getIOToMainTransformer(api.getSerialsByFilter(offset, limit, genreIds, countries, subtitlesEnabled)).checkErrorAndReturnResult()
    }

    fun getPlaylist(): Single<List<Serial>> {
        return getIOToMainTransformer(api.getPlaylist()).checkErrorAndReturnResult()
    }

    fun addSerialToPlaylist(serialId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.addSerialToPlaylist(serialId)).checkErrorAndReturnResult()
    }

    fun removeSerialFromPlaylist(serialId: Int): Single<BooleanResult> {
        return getIOToMainTransformer(api.removeSerialFromPlaylist(serialId)).checkErrorAndReturnResult()
    }

    fun search(query: String, limit: Int, periodId: Int, genreIds: List<Int>, minRatingSJ: Float): Single<List<SearchModel>> {
        // minRatingSJ is forwarded as a Float together with the period and genre filters; the
        // query string is not trimmed or checked here.
        return getIOToMainTransformer(api.search(query, limit, periodId, genreIds, minRatingSJ)).checkErrorAndReturnResult()
    }

    fun searchFooter(serialIds: List<Int>): Single<List<FooterData>> {
        return getIOToMainTransformer(api.searchFooter(serialIds)).checkErrorAndReturnResult()
    }

    fun getVideo(videoId: Long): Single<Video> {
        return getIOToMainTransformer(api.getVideo(videoId)).checkErrorAndReturnResult()
    }

    fun watchVideo(videoId: Long, positionInSeconds: Int): Single<Boolean> {
        // The playback position is sent in whole seconds inside a WatchRequest body.
        return getIOToMainTransformer(api.watchVideo(videoId, WatchRequest(positionInSeconds))).checkErrorAndReturnResult()
    }

    fun getGenres(): Single<List<Genre>> {
        return getIOToMainTransformer(api.getGenres()).checkErrorAndReturnResult()
    }

    fun getPeriods(): Single<List<Period>> {
        return getIOToMainTransformer(api.getPeriods()).checkErrorAndReturnResult()
    }

    fun getCountries(): Single<List<Country>> {
        return getIOToMainTransformer(api.getCountries()).checkErrorAndReturnResult()
    }

    fun getSession(): Single<Session> {
        return getIOToMainTransformer(api.sessions()).checkErrorAndReturnResult()
    }

    fun getExtIp(): Single<String> {
        return getIOToMainTransformer(api.getExtIp()).checkErrorAndReturnResult()
    }

    fun checkVideoIp(): Single<Boolean> {
        return getIOToMainTransformer(api.checkVideoIp()).checkErrorAndReturnResult()
    }

    fun getVast(videoId: Long, gaid: String): Single<VastModel> {
        // The gaid string is passed through unchanged alongside the video id.
        return getIOToMainTransformer(api.getVast(videoId, gaid)).checkErrorAndReturnResult()
    }

    /**
     * subscribeOn moves the subscription, and so the network call, onto the IO pool, and observeOn
     * switches delivery to the main thread. Operators chained after this, including the unwrap map
     * and the event casts, therefore run on the main thread.
     */
    private fun <T> getIOToMainTransformer(single: Single<T>): Single<T> {
        return single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Unwraps the result data of a successful response; otherwise throws ApiException with the server's error message
    private fun <M, K : Result<M>, T : Response<K>> Single<T>.checkErrorAndReturnResult(): Single<M> {
        return map { response ->
            if (response.isSuccessful) {
                // When the body or its data is null, map returns null, which RxJava 2 rejects with
                // a NullPointerException delivered as onError.
                response.body()?.data
            } else {
                // A fresh Gson is built on every failed response; only the error path needs one.
                val gson = GsonBuilder().create()
                // The error body is read once as a string and parsed into a raw Result. A null
                // body makes fromJson return null, while malformed JSON throws a Gson exception
                // that replaces the ApiException below.
                val error = gson.fromJson(response.errorBody()?.string(), Result::class.java)
                // Falls back to the literal "error" when the parsed body, its error or its message
                // is null; for example, a 500 response with an empty body ends as
                // ApiException("error").
                throw ApiException(error?.error?.message ?: "error")
            }
        }
    }
}
