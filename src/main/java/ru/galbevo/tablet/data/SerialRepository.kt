/*
 * Turns the callback-based ApiSdk requests for serials, persons, seasons, collections, favorites,
 * playlist, search and filter data into suspend functions. Each method opens a suspendCoroutine,
 * subscribes to the matching ApiSdk stream, resumes the continuation with the success value and
 * registers the subscription in one CompositeDisposable supplied by the owner. All methods but
 * getSerialById pass errors straight to resumeWithException, so a failed request throws in the
 * suspended caller. Some methods reshape the answer before resuming, by filtering a list,
 * unwrapping a PageList to its items, turning a BooleanResult into true, or handing it to a helper
 * built over the continuation.
 */
package ru.galbevo.tablet.data

import io.reactivex.disposables.CompositeDisposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.auth.response.BooleanResult
import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.base.Event
import ru.galbevo.api.models.events.base.PageList
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.search.FooterData
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.CollectionSerials
import ru.galbevo.api.models.serial.Country
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.api.models.session.Session
import ru.galbevo.tablet.domain.serial.model.FilterSettings
import ru.galbevo.tablet.domain.serial.model.SearchFooter

/**
 * The composite comes from the caller, and every subscription made here is added to it, so
 * disposing or clearing it there is what stops requests still in flight.
 */
class SerialRepository(private val compositeDisposable: CompositeDisposable) {

    /**
     * Errors are not rethrown here. They go to GetSerialByIdError, which is constructed over the
     * continuation and then invoked with the error, and the result type is nullable Serial.
     */
    suspend fun getSerialById(serialId: Int): Serial? = suspendCoroutine {
        val serialDisposable = ApiSdk.getSerial(serialId)
            .subscribe({ serial -> it.resume(serial) }, { error -> GetSerialByIdError(it)(error) })
        compositeDisposable.add(serialDisposable)
    }

    /**
     * Success resumes with the received serial, and failure makes the suspended call throw that
     * error.
     */
    suspend fun getRandomSerial(): Serial = suspendCoroutine {
        val randomSerialDisposable = ApiSdk.getRandom()
            .subscribe({ serial -> it.resume(serial) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(randomSerialDisposable)
    }

    suspend fun getPersonSerialList(personId: Int): List<Serial> = suspendCoroutine {
        val personSerialListDisposable =
            ApiSdk.getPersonWorks(personId).subscribe({ serials -> it.resume(serials) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(personSerialListDisposable)
    }

    suspend fun getPersonById(personId: Int): Person = suspendCoroutine {
        val getPersonByIdDisposable =
            ApiSdk.getPerson(personId).subscribe({ person -> it.resume(person) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(getPersonByIdDisposable)
    }

    suspend fun getSession(): Session = suspendCoroutine {
        val getSessionByIdDisposable = ApiSdk.getSession().subscribe({ session -> it.resume(session) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(getSessionByIdDisposable)
    }

    /**
     * The promoted endpoint answers with BaseObject items, and filterIsInstance keeps only the
     * Serial entries. For example, three serials and two other objects give a list of three, and
     * an answer with no serials gives an empty list rather than an error.
     */
    suspend fun getSimilarSerialById(serialId: Int): List<Serial> = suspendCoroutine {
        val similarSerialList =
            ApiSdk.getSerialPromoted(serialId).subscribe(
                { objects: List<BaseObject> -> it.resume(objects.filterIsInstance<Serial>()) },
                { error -> it.resumeWithException(error) }
            )
        compositeDisposable.add(similarSerialList)
    }

    suspend fun getSeason(serialId: Int): List<Season> = suspendCoroutine {
        val seasonListDisposable =
            ApiSdk.getSeasons(serialId).subscribe({ seasons -> it.resume(seasons) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(seasonListDisposable)
    }

    /**
     * The BooleanResult content is ignored. Any successful answer resumes with true, and a failed
     * request surfaces as an exception, never as false.
     */
    suspend fun addSerialToFavorite(serialId: Int): Boolean = suspendCoroutine {
        val addSerialToFavoriteDisposable =
            ApiSdk.addSerialToFavorites(serialId).subscribe(
                { _: BooleanResult -> it.resume(true) },
                { error -> it.resumeWithException(error) }
            )
        compositeDisposable.add(addSerialToFavoriteDisposable)
    }

    /**
     * Same contract as addSerialToFavorite: true on any success, an exception on failure.
     */
    suspend fun removeSerialToFavorite(serialId: Int): Boolean = suspendCoroutine {
        val addSerialToFavoriteDisposable =
            ApiSdk.removeSerialFromFavorites(serialId).subscribe(
                { _: BooleanResult -> it.resume(true) },
                { error -> it.resumeWithException(error) }
            )
        compositeDisposable.add(addSerialToFavoriteDisposable)
    }

    suspend fun getPersonListBySerialId(serialId: Int): List<SerialRelation> = suspendCoroutine {
        val serialPersonDisposable = ApiSdk.getRelations(serialId).subscribe({ relations -> it.resume(relations) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(serialPersonDisposable)
    }

    /**
     * offset and limit are passed through unchanged, and with the defaults one call asks for
     * offset 0 with limit 2.
     */
    suspend fun loadCollectionList(offset: Int = 0, limit: Int = 2): List<CollectionSerials> = suspendCoroutine {
        val loadCollectionListDisposable = ApiSdk.getCollectionsEvents(offset = offset, limit = limit)
            .subscribe({ collections -> it.resume(collections) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(loadCollectionListDisposable)
    }

    suspend fun loadGroupEventList(offset: Int = 0, limit: Int = 2): List<SelectionEvent> = suspendCoroutine {
        val loadEventListDisposable = ApiSdk.getGroups(offset = offset, limit = limit)
            .subscribe({ events -> it.resume(events) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(loadEventListDisposable)
    }

    suspend fun loadCollectionById(id: Int): Event = suspendCoroutine {
        val loadCollectionDisposable = ApiSdk.getEvent(id).subscribe({ event -> it.resume(event) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(loadCollectionDisposable)
    }

    /**
     * Only page.items reaches the caller, and the rest of the PageList is dropped, so callers must
     * track offset themselves.
     */
    suspend fun getFavoriteSerialList(offset: Int = 0, limit: Int = 20): List<Serial> = suspendCoroutine {
        val favoriteSerialListDisposable =
            ApiSdk.getFavoriteSerials(offset, limit).subscribe(
                { page: PageList<Serial> -> it.resume(page.items) },
                { error -> it.resumeWithException(error) }
            )
        compositeDisposable.add(favoriteSerialListDisposable)
    }

    /**
     * The playlist is requested without paging arguments and returned as received.
     */
    suspend fun getSerialPlayList(): List<Serial> = suspendCoroutine {
        val playSerialListDisposable = ApiSdk.getPlaylist().subscribe({ serials -> it.resume(serials) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(playSerialListDisposable)
    }

    /**
     * Like the favorite calls, this resumes with true whenever the request succeeds.
     */
    suspend fun addSerialToPlaylist(serialId: Int): Boolean = suspendCoroutine {
        val addSerialToPlaylist = ApiSdk.addSerialToPlaylist(serialId).subscribe(
            { _: BooleanResult -> it.resume(true) },
            { error -> it.resumeWithException(error) }
        )
        compositeDisposable.add(addSerialToPlaylist)
    }

    /**
     * A null filter, or a null field inside it, becomes a null argument through the safe calls.
     * Otherwise genres are sent as their ids and countries as their codes, so a filter holding
     * genres with ids 3 and 7 sends genreIds [3, 7].
     */
    suspend fun getSerialListByFilter(
        offset: Int = 0, limit: Int = 20, filter: FilterSettings? = null
    ): List<Serial> = suspendCoroutine {
        val serialListByFilterDisposable = ApiSdk.getSerialsByFilter(
            offset = offset, limit = limit, genreIds = filter?.genres?.map { item -> item.id },
            subtitlesEnabled = filter?.hasSubtitles, countries = filter?.countries?.map { item -> item.code }
        ).subscribe(
            { page: PageList<Serial> -> it.resume(page.items) },
            { error -> it.resumeWithException(error) }
        )
        compositeDisposable.add(serialListByFilterDisposable)
    }

    /**
     * The search answers in groups (serials, persons, episodes); SearchQuerySuccessHandler keeps
     * the serials' group.
     */
    suspend fun getSerialListBySearchQuery(
        queryString: String, limit: Int = 20
    ): List<Serial> = suspendCoroutine {
        // Only queryString and limit vary. The other arguments are always 0, an empty list and 0f,
        // and the success list is handed together with the continuation to
        // SearchQuerySuccessHandler.
        val searchDisposable = ApiSdk.search(queryString, limit, 0, emptyList(), 0f).subscribe(
            { models: List<SearchModel> -> SearchQuerySuccessHandler(it)(models) },
            { error -> it.resumeWithException(error) }
        )
        compositeDisposable.add(searchDisposable)
    }

    /**
     * The given serial ids are passed as the footer filter; GetPopularSearchSuccess sorts the
     * footer sections into SearchFooter.
     */
    suspend fun getPopularSearch(serialIdList: List<Int>): SearchFooter = suspendCoroutine {
        // serialIds is the only argument set here, and errors are rethrown to the caller as in the
        // other methods.
        val popularSearchDisposable = ApiSdk.searchFooter(serialIds = serialIdList)
            .subscribe(
                { footerList: List<FooterData> -> GetPopularSearchSuccess(it)(footerList) },
                { error -> it.resumeWithException(error) }
            )
        compositeDisposable.add(popularSearchDisposable)
    }

    /**
     * Genres come back as a full list, with no paging arguments.
     */
    suspend fun loadGenreList(): List<Genre> = suspendCoroutine {
        val genreListDisposable = ApiSdk.getGenres().subscribe({ genres -> it.resume(genres) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(genreListDisposable)
    }

    /**
     * Countries are likewise loaded in one request without offset or limit.
     */
    suspend fun loadCountryList(): List<Country> = suspendCoroutine {
        val countryListDisposable = ApiSdk.getCountries().subscribe({ countries -> it.resume(countries) }, { error -> it.resumeWithException(error) })
        compositeDisposable.add(countryListDisposable)
    }
}
