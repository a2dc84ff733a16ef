/*
 * Holds the state of a serial details screen. On creation it loads the serial whose id comes from
 * saved state, and the derived flows (promo item, last watched episode, resume position, similar
 * serials) recompute from that serial while they are collected. Season selection, person details
 * and the favourite flag are kept in separate flows that the click handlers update. Navigation
 * requests are sent as one-shot LiveEvent values through LiveData. The watch handlers read the
 * current values of serial, lastEpisode and currentSeason, so they rely on loading having
 * finished.
 */
package ru.galbevo.tablet.ui.serial

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.person.GetFullPersonInfoUseCase
import ru.galbevo.tablet.domain.person.model.PersonModelUI
import ru.galbevo.tablet.domain.serial.GetLastWatchedEpisodeUseCase
import ru.galbevo.tablet.domain.serial.GetSerialByIdUseCase
import ru.galbevo.tablet.domain.serial.ToggleSerialToFavoriteUseCase
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.LastViewData
import ru.galbevo.tablet.domain.serial.model.SeasonModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.serial.GetSimilarSerialsUseCase
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.ui.feed.PromoItem
import ru.galbevo.tablet.ui.feed.mapToPromoItem
import ru.galbevo.tablet.ui.player.SerialArgsForPlayer

@HiltViewModel
class SerialViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSerialByIdUseCase: GetSerialByIdUseCase,
    private val getFullPersonInfoUseCase: GetFullPersonInfoUseCase,
    private val toggleSerialToFavoriteUseCase: ToggleSerialToFavoriteUseCase,
    private val getSimilarSerialsUseCase: GetSimilarSerialsUseCase,
    private val getLastWatchedEpisodeUseCase: GetLastWatchedEpisodeUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) : ViewModel() {
    private val _serial = MutableStateFlow<SerialModelUI?>(null)
    val serial = _serial.asStateFlow()

    private val _person = MutableStateFlow<PersonModelUI?>(null)
    val person = _person.asStateFlow()

    /**
     * WhileSubscribed with no timeout stops the upstream as soon as the last collector leaves. The
     * value is null until the serial arrives.
     */
    val promoItem: StateFlow<PromoItem?> = serial.map { it?.mapToPromoItem() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The use case is also called with null before loading ends. Nothing else collects this flow
     * except lastViewData, so its value only stays current while lastViewData is observed.
     */
    private val lastEpisode = serial.map {
        getLastWatchedEpisodeUseCase(it)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * A missing season falls back to 1, and the third field is always 0L. For example, episode 4
     * of season 2 gives LastViewData(2, 4, 0L).
     */
    val lastViewData = lastEpisode.map {
        if (it != null) LastViewData(
            it.season?.number ?: 1,
            it.number,
            0L
        ) else null
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    val navigateToSerial: LiveData<LiveEvent<Int>> = _navigateToSerial

    private val _navigateToWatchSerial = MutableLiveData<LiveEvent<SerialArgsForPlayer>>()
    val navigateToWatchSerial: LiveData<LiveEvent<SerialArgsForPlayer>> = _navigateToWatchSerial

    private val _currentSeason = MutableStateFlow<SeasonModelUI?>(null)
    val currentSeason = _currentSeason.asStateFlow()

    /**
     * Queried with a null id until the serial loads. It starts as an empty list.
     */
    val similarSerialList = serial.map {
        getSimilarSerialsUseCase(it?.id)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), listOf())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing navigation argument throws IllegalStateException inside this coroutine.
            val serialId = checkNotNull(savedStateHandle.get<Int>("serialId")) {
                "serialId is not found"
            }
            val serialModelUI = getSerialByIdUseCase(serialId)
            // The serial is emitted before the season, and the default season is the last one in
            // the list. It is null when there are no seasons or no serial.
            _serial.emit(serialModelUI)
            _currentSeason.tryEmit(serialModelUI?.seasons?.lastOrNull())
        }
    }

    fun onChangeCurrentSeason(seasonModelUI: SeasonModelUI) {
        // tryEmit on a MutableStateFlow always succeeds, so the selection is replaced at once.
        _currentSeason.tryEmit(seasonModelUI)
    }

    /**
     * Passing null clears the person. Otherwise the full info is loaded first, and the analytics
     * screen is sent only after it is emitted.
     */
    fun onClickPerson(person: PersonModelUI?) {
        viewModelScope.launch(Dispatchers.Default) {
            if (person == null) {
                _person.emit(null)
                return@launch
            } else {
                _person.emit(getFullPersonInfoUseCase(person))
                googleAnalyticUseCase.sendScreen(R.string.analytics_screen_full_person_fragment)
            }
        }
    }

    fun onClickFavoriteSerial() {
        viewModelScope.launch(Dispatchers.Default) {
            // Clicks made before the serial loads are ignored.
            val currentSerial = serial.value ?: return@launch
            val result = toggleSerialToFavoriteUseCase(currentSerial)
            // The local flag flips only when the use case reports success. The emitted copy
            // differs from the old value, so every flow mapped from serial recomputes.
            if (result) _serial.emit(currentSerial.copy(favorite = !currentSerial.favorite))
        }
    }

    fun onClickWatchSerial() {
        viewModelScope.launch(Dispatchers.Default) {
            val serialId = this@SerialViewModel.serial.value?.id
                ?: throw IllegalStateException("serial is null")
            // With no watch history this falls back to season 1, episode 1. If lastViewData is not
            // being collected, lastEpisode.value may be stale or null.
            val season = this@SerialViewModel.lastEpisode.value?.season?.number ?: 1
            val episode = this@SerialViewModel.lastEpisode.value?.number ?: 1
            _navigateToWatchSerial.postValue(
                LiveEvent(
                    SerialArgsForPlayer(
                        serialId,
                        season,
                        episode,
                        false,
                        true
                    )
                )
            )
        }
    }

    fun onClickWatchEpisode(episodeModelUI: EpisodeModelUI) {
        viewModelScope.launch(Dispatchers.Default) {
            val serialId = this@SerialViewModel.serial.value?.id
                ?: throw IllegalStateException("serial is null")
            // The season number comes from the selected season, not from the episode itself. The
            // call throws if no season was ever set.
            val season = this@SerialViewModel.currentSeason.value?.number
                ?: throw IllegalStateException("currentSeason is null")
            val episode = episodeModelUI.number
            _navigateToWatchSerial.postValue(
                LiveEvent(
                    SerialArgsForPlayer(
                        serialId,
                        season,
                        episode,
                        false,
                        true
                    )
                )
            )
        }
    }

    fun onClickSerial(serialModelUI: SerialModelUI) {
        // Assigned with value rather than postValue, so this must run on the main thread.
        _navigateToSerial.value = LiveEvent(serialModelUI.id)
    }

    fun onScreenView() {
        viewModelScope.launch {
            googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_serial)
        }
    }
}
