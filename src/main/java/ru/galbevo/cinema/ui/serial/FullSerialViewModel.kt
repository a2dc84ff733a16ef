/*
 * Backs a serial details screen: loadArguments picks a serial id, loadSerial fetches the serial
 * into the serial LiveData, and loadData then fills every bound field and adapter from it. The
 * serial, favorite changes and promoted serials all come through ApiSdk, and each subscription is
 * added to compositeDisposable. Click handlers read serial, isFav and the lastSeason/lastEpisode
 * pair that loading sets, so player navigation does nothing until a serial has loaded.
 */
package ru.galbevo.cinema.ui.serial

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
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullMediaFragment
import ru.galbevo.cinema.ui.base.BaseViewModel
import ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter
import ru.galbevo.cinema.ui.person.adapters.PersonAdapter
import ru.galbevo.cinema.ui.serial.episode_viewing_usecase.EpisodeViewingStatusUseCase
import ru.galbevo.cinema.utils.SerialUtil.getGenresAndYears

class FullSerialViewModel : BaseViewModel() {
    val coubWrapper = CoubWrapper()
    var isActionBarShowed = false
    var savedY = 0
    val serial = MutableLiveData<Serial>()
    val isFav = MutableLiveData<Boolean>()
    val setErrorWrongToken = MutableLiveData<Throwable>()
    val coubTitle = ObservableField<String>()
    val genres = ObservableField<String>()
    val studioPictureUrl = ObservableField<String>()
    /**
     * Season and episode numbers that the coub click opens. Both start at 1, and
     * setLastViewedEpisode replaces them only when the use case yields a value.
     */
    private var lastSeason = 1
    private var lastEpisode = 1

    val promoSerialAdapter = PromoSerialAdapter()
    val personAdapter = PersonAdapter()
    val episodesAdapter = SeasonsAdapter()

    init {
        // When appNavigation is null, person and promoted-serial clicks are dropped.
        personAdapter.callback = object :PersonAdapter.PersonListCallback{
            override fun onClickPerson(person: Person) {
                appNavigation?.navigateToPerson(person)
            }
        }
        promoSerialAdapter.setOnClickListener {
            appNavigation?.navigateToSerial(it)
        }
    }

    private fun addToFavorite(serialId: Int) {
        val favoriteDisposable = ApiSdk.addSerialToFavorites(serialId)
            .subscribe({
                isFav.value = true
            }, {
                // Only a failed add is reported to observers through setErrorWrongToken; a failed
                // removeFavorite is only logged.
                setErrorWrongToken.value = it
                Log.d("FullSerialViewModel", "setFilmsOnGalbevo: error: $it")
            })
        compositeDisposable.add(favoriteDisposable)
    }

    private fun loadData() {
        // Runs after each successful fetch, so every value here is rebuilt from the newest serial.
        // setSerial must come before setItems, because season rows read the adapter's serial when
        // they bind.
        isFav.value = serial.value?.favorite ?: false
        studioPictureUrl.set(serial.value?.studios?.firstOrNull()?.logo)
        coubWrapper.playCoub(serial.value?.coub)
        genres.set(serial.value?.getGenresAndYears())
        personAdapter.setItems(promoPersons())
        setLastViewedEpisode()
        loadPromoSerials()
        episodesAdapter.setSerial(serial.value)
        episodesAdapter.setItems(serial.value?.seasons ?: arrayListOf())
        episodesAdapter.onClickListener = { season, episode ->
            playSerial(season, episode)
        }
    }

    private fun loadPromoSerials(){
        // A serial without an id returns here and requests nothing.
        val promoSerialDisposable = ApiSdk.getSerialPromoted(serial.value?.id ?: return)
            .subscribe({
                promoSerialAdapter.setItems(it)
            }, {
                Log.d(NewsfeedFullMediaFragment.TAG, "promotableRequest: error: $it")
            })
        compositeDisposable.add(promoSerialDisposable)
    }

    private fun loadSerial(serialId: Int) {
        val disposable = ApiSdk.getSerial(serialId)
            .subscribe({
                serial.value = it
                loadData()
            }, {
                Log.d("FullSerialViewModel", "loadSerialCollaborations: error: $it")
            })
        compositeDisposable.add(disposable)
    }

    private fun playSerial(season: Season? =null, episode: Episode? = null) {
        // A missing season or episode reaches the player as number 0.
        serial.value?.let { appNavigation?.navigateToPlayer(it, season?.number ?: 0, episode?.number ?: 0) }
    }

    private fun promoPersons(): List<Person> {
        val personList = ArrayList<Person>()

        serial.value?.let {
            // Only the first relation group is used, and an item without a person becomes a blank
            // Person(). If there is no group or its items are null, the inner return leaves the
            // whole method with an empty list.
            personList.addAll(it.serialRelations.firstOrNull()?.items?.map { element -> element.person ?: Person() } ?: let { return emptyList() })
        }
        return personList
    }

    private fun removeFavorite(serialId: Int) {
        val favoriteDisposable = ApiSdk.removeSerialFromFavorites(serialId)
            .subscribe({
                isFav.value = false
            }, {
                Log.d("FullSerialViewModel", "setFilmsOnGalbevo: error: $it")
            })
        compositeDisposable.add(favoriteDisposable)
    }

    private fun setLastViewedEpisode() {
        if (serial.value == null) return
        val useCase = EpisodeViewingStatusUseCase()
        val episode = useCase.getLastEpisode(serial.value)
        // Each number falls back on its own, so an episode whose season is null keeps the previous
        // lastSeason but takes its own number.
        lastSeason = episode?.season?.number ?: lastSeason
        lastEpisode = episode?.number ?: lastEpisode
        // The title comes from the last-viewed episode, or from the first episode of the first
        // season when none is found. It is empty when there is none.
        val firstEpisodeTitle = episode?.title ?: serial.value?.seasons?.firstOrNull()?.episodes?.firstOrNull()?.title ?: ""
        // Example: with no last-viewed episode the format receives "1", "1" and the title of the
        // first episode of the first season.
        coubTitle.set(String.format(
            ApplicationWrapper.getContext().resources.getString(R.string.coub_serial_episode_title_smart),
            "$lastSeason",
            "$lastEpisode",
            firstEpisodeTitle))

    }

    override fun loadArguments(arg: Bundle) {
        // The "serial" argument supplies only an id, and the serial is fetched anew rather than
        // shown from the bundle.
        if (arg.containsKey("serial")){
            loadSerial((arg.getSerializable("serial") as Serial).id)
        }
        // Falls back to the "id" argument when there is no "serial" argument and no serial is set
        // yet. A missing "id" key reads as 0.
        if (!arg.containsKey("serial") && serial.value == null){
            loadSerial(arg.getInt("id"))
        }
        coubWrapper.playCoub()
    }

    override fun onCleared() {
        super.onCleared()
        coubWrapper.cleared()
    }

    fun onClickBack(v:View){
        appNavigation?.popBackStack()
    }
    fun onClickCoub(v:View){
        // Opens the player at the position found by setLastViewedEpisode, not at an episode picked
        // in the list.
        serial.value?.let { appNavigation?.navigateToPlayer(it, lastSeason, lastEpisode) }
    }

    fun onClickFavorite(v: View){
        // A null isFav counts as not favorite, so the first click adds. A serial without an id
        // sends 0.
        if (isFav.value != true) addToFavorite(serial.value?.id ?: 0)
        else removeFavorite(serial.value?.id ?: 0)
    }

    fun onStartRefreshData(){
        // Reloads the same serial. Before any serial has loaded it does nothing.
        loadSerial(serial.value?.id ?: return)
    }
}
