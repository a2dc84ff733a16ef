/*
 * Backs a full serial detail screen. It takes a serial object or id from the arguments, fetches
 * the full serial through ApiSdk, and after each successful fetch refills the favorite flag, genre
 * text, studio logo, person list, promoted serials and season list. Clicks on favorite, back, the
 * preview block or an episode go either to appNavigation or to favorite add and remove requests.
 * Every subscription is added to compositeDisposable. The lastSeason and lastEpisode fields carry
 * the resume position from setLastViewedEpisode to onClickCoub.
 */
package ru.galbevo.smart.ui.serial

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import ru.galbevo.api.api.ApiSdk
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.newsfeedFull.NewsfeedFullMediaFragment
import ru.galbevo.smart.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter
import ru.galbevo.smart.ui.person.adapters.PersonAdapter
import ru.galbevo.smart.ui.serial.episode_viewing_usecase.EpisodeViewingStatusUseCase
import ru.galbevo.smart.utils.SerialUtil

class FullSerialViewModel : BaseViewModel() {

    val serial = MutableLiveData<Serial>()
    val isFav = MutableLiveData<Boolean>()
    val setErrorWrongToken = MutableLiveData<Throwable>()

    val coubTitle = ObservableField<String>()
    val genres = ObservableField<String>()
    val studioPictureUrl = ObservableField<String>()

    /**
     * Both start at 1 and are overwritten only when the viewing use case returns an episode whose
     * number is present, so otherwise they keep their previous values.
     */
    private var lastSeason = 1
    private var lastEpisode = 1


    val promoSerialAdapter = PromoSerialAdapter()
    val personAdapter = PersonAdapter()
    val episodesAdapter = SeasonsAdapter()

    var isActionBarShowed = false

    var savedY = 0


    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Wires the person and promo adapters to navigation; episode clicks are wired in loadData on
     * every load instead.
     */
    fun init() {

        personAdapter.callback = object : PersonAdapter.PersonListCallback {
            override fun onClickPerson(person: Person) {
                appNavigation?.navigateToPerson(person)
            }
        }

        promoSerialAdapter.setOnClickListener { appNavigation?.navigateToSerial(it) }
    }

    /**
     * A passed serial is shown at once and then refetched by its id, so the screen fills before
     * the request returns; the id argument is read only when no serial was set, and a missing id
     * gives -1, which skips loading, while 0 still loads.
     */
    override fun loadArguments(arg: Bundle) {
        if (arg.containsKey(SERIAL_TAG)) {
            (arg.getSerializable(SERIAL_TAG) as Serial).also {
                serial.value = it
                loadSerial(it.id)
            }
        }
        if (serial.value == null) {
            val id = arg.getInt(ID_TAG, -1)
            if (id >= 0) {
                loadSerial(id)
            }
        }
    }

    /**
     * Returns without a request when no serial is set yet.
     */
    fun onStartRefreshData() {
        loadSerial(serial.value?.id ?: return)

    }

    /**
     * Runs after every successful fetch, so each adapter is reset with fresh data; a null favorite
     * flag shows as not favorite.
     */
    private fun loadData() {
        isFav.value = serial.value?.favorite ?: false
        studioPictureUrl.set(serial.value?.studios?.firstOrNull()?.logo)
        genres.set(serial.value?.let { with(SerialUtil) { it.getGenresAndYears() } })

        personAdapter.setItems(promoPersons())

        setLastViewedEpisode()
        loadPromoSerials()

        episodesAdapter.setSerial(serial.value)
        episodesAdapter.setItems(serial.value?.seasons ?: arrayListOf())
        episodesAdapter.onClickListener = { season, episode ->
            playSerial(season, episode)
        }
    }

    /**
     * Uses only the first serial relation; an item without a person becomes an empty Person(), and
     * no relation or null items yields an empty list, the return inside the inline also leaving
     * promoPersons itself.
     */
    private fun promoPersons(): List<Person> {
        val list = arrayListOf<Person>()
        serial.value?.also { serial ->
            val serialRelation = serial.serialRelations.firstOrNull() ?: return emptyList()
            list.addAll(serialRelation.items?.map { it.person ?: Person() }
                ?: return emptyList())
        }
        return list
    }

    private fun setLastViewedEpisode() {
        if (serial.value == null) return

        // This local shadows the field, hence this.lastEpisode below.
        val lastEpisode: Episode? = EpisodeViewingStatusUseCase().getLastEpisode(serial.value)

        // For example, episode 3 of season 2 gives the arguments "2", "3" and its title; with no
        // episode the previous numbers, initially 1 and 1, are paired with the first episode's
        // title.
        lastSeason = lastEpisode?.season?.number ?: lastSeason
        this.lastEpisode = lastEpisode?.number ?: this.lastEpisode

        // The last-viewed episode's title, else the first episode's; an empty string when there is
        // no season or episode.
        val title = lastEpisode?.title ?: serial.value?.seasons?.firstOrNull()?.episodes?.firstOrNull()?.title ?: ""
        coubTitle.set(
            String.format(
                AppWrapper.getContext().resources.getString(R.string.coub_serial_episode_title_smart),
                "$lastSeason",
                "${this.lastEpisode}",
                title
            )
        )
    }

    //*********************************************************************************************
    //   VIEW
    //*********************************************************************************************
    fun onClickFavorite(v: View) {
        // A null flag counts as not favorite, so the click adds; with no serial the id sent is 0.
        if (isFav.value != true) {
            addToFavorite(serial.value?.id ?: 0)
        } else {
            removeFavorite(serial.value?.id ?: 0)
        }
    }

    fun onClickBack(v: View) {
        appNavigation?.popBackStack()
    }

    fun onClickCoub(v: View) {
        serial.value?.also {
            appNavigation?.navigateToPlayer(it, lastSeason, lastEpisode)
        }
    }

    /**
     * A null season or episode is sent as number 0.
     */
    private fun playSerial(season: Season? = null, episode: Episode? = null) {
        serial.value?.also {
            appNavigation?.navigateToPlayer(
                it,
                season?.number ?: 0,
                episode?.number ?: 0
            )
        }
    }

    //*********************************************************************************************
    //   API REQUESTS
    //*********************************************************************************************
    private fun addToFavorite(serialId: Int) {
        // Only an add failure is published to setErrorWrongToken; a remove failure is only logged.
        val disposable = ApiSdk.addSerialToFavorites(serialId)
            .subscribe(
                {
                    isFav.value = true
                },
                {
                    setErrorWrongToken.value = it
                    Log.d(TAG_FILM_VIEW_MODEL, "setFilmsOnGalbevo: error: $it")
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun removeFavorite(serialId: Int) {
        val disposable = ApiSdk.removeSerialFromFavorites(serialId)
            .subscribe(
                {
                    isFav.value = false
                },
                {
                    Log.d(TAG_FILM_VIEW_MODEL, "setFilmsOnGalbevo: error: $it")
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun loadSerial(serialId: Int) {
        val disposable = ApiSdk.getSerial(serialId)
            .subscribe(
                {
                    // Must be set before loadData, which reads everything from serial.value; on
                    // failure the earlier value stays.
                    serial.value = it
                    loadData()
                },
                {
                    Log.d(TAG_FILM_VIEW_MODEL, "loadSerialCollaborations: error: $it")
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun loadPromoSerials() {
        // This local shadows the LiveData property; the right side still reads the property.
        val serial = serial.value ?: return
        val disposable = ApiSdk.getSerialPromoted(serial.id).subscribe({
            promoSerialAdapter.setItems(it)
        }, {
            Log.d(NewsfeedFullMediaFragment.TAG, "promotableRequest: error: $it")
        })
        compositeDisposable.add(disposable)
    }

    //*********************************************************************************************
    //   COMPANION OBJECT
    //*********************************************************************************************
    companion object {
        private const val TAG_FILM_VIEW_MODEL = "FullSerialViewModel"

        /**
         * Argument keys read by loadArguments.
         */
        const val SERIAL_TAG = "serial"
        const val ID_TAG = "id"
    }
}
