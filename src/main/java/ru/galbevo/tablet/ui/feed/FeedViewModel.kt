/*
 * Drives the feed screen: it exposes a paged list of serial groups, a promo poster whose trailer
 * plays in the injected player, and one-shot navigation events. Once onValidToken runs, a promo
 * serial is picked and its media is loaded into the player. After the poster image loads,
 * posterImageIsLoad prepares the player and three seconds later allows the trailer to show. From
 * then on playerState combines visibility, the last lifecycle event passed to onChangeLifecycle,
 * that permission and the saved volume, and starts or pauses the player as a side effect. Volume
 * lives in the SavedStateHandle and is mirrored to DataStoreManager.
 */
package ru.galbevo.tablet.ui.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.DataStoreManager
import ru.galbevo.smart.utils.RootUtil
import ru.galbevo.tablet.domain.feed.FeedPagingSourceSerialGroup
import ru.galbevo.tablet.domain.feed.GetFeedPromoSerialsUseCase
import ru.galbevo.tablet.domain.serial.GetRandomSerialUseCase
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.state.LiveEvent
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.ui.player.SerialArgsForPlayer

@HiltViewModel
class FeedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val feedPagingSource: Provider<FeedPagingSourceSerialGroup>,
    private val getFeedPromoSerialsUseCase: GetFeedPromoSerialsUseCase,
    private val getRandomSerialUseCase: GetRandomSerialUseCase,
    val player: Player,
    private val dataStoreManager: DataStoreManager,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase
) : ViewModel() {

    /**
     * Index passed to the promo use case; holds the last value picked in onValidToken.
     */
    private var randomIndexPromo: Int = 0
    private val _navigateToSerial = MutableLiveData<LiveEvent<Int>>()
    fun getNavigateToSerial(): LiveData<LiveEvent<Int>> = _navigateToSerial
    private val _navigateToWatchSerial = MutableLiveData<LiveEvent<SerialArgsForPlayer>>()
    fun getNavigateToWatchSerial(): LiveData<LiveEvent<SerialArgsForPlayer>> = _navigateToWatchSerial

    /**
     * Kept under the "volume" key so it survives process recreation; reads 0f until onValidToken
     * or onMuteRevert writes it.
     */
    private val playerVolume = savedStateHandle.getStateFlow("volume", 0f)

    /**
     * Starts true, so the player counts as visible until setVisiblePlayer reports otherwise.
     */
    private var isPlayerVisible = MutableStateFlow(true)
    /**
     * Starts at ON_CREATE, which maps to Invisible until an ON_START or ON_RESUME event arrives.
     */
    private var lifecycle = MutableStateFlow<Lifecycle.Event>(Lifecycle.Event.ON_CREATE)
    /**
     * Stays false until three seconds after posterImageIsLoad; while false the state is Invisible
     * whatever the other inputs are.
     */
    internal val isTrailerCanShow = MutableStateFlow(false)

    /**
     * The transform calls play and pause itself, so the player is driven only while something
     * collects this flow (WhileSubscribed); between subscribers the last state is kept.
     */
    private val playerState = combine(
        isPlayerVisible,
        lifecycle,
        isTrailerCanShow,
        playerVolume,
    ) { isVisible, lifecycle, isCanShow, volume ->
        if (!isCanShow) {
            PlayerState.Invisible
        } else {
            when (lifecycle) {
                Lifecycle.Event.ON_START -> {
                    // Example: permission granted, ON_START, visible and saved volume 1f gives
                    // playback at full sound and state Play.
                    if (isVisible) {
                        player.play()
                        player.volume = volume
                        PlayerState.Play
                    } else {
                        player.pause()
                        PlayerState.Stop
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    if (isVisible) {
                        player.play()
                        player.volume = volume
                        PlayerState.Play
                    } else {
                        player.pause()
                        PlayerState.Stop
                    }
                }

                // Pause and stop events pause the player regardless of visibility.
                Lifecycle.Event.ON_PAUSE -> {
                    player.pause()
                    PlayerState.Stop
                }

                Lifecycle.Event.ON_STOP -> {
                    player.pause()
                    PlayerState.Stop
                }

                else -> {
                    // Other events, such as ON_CREATE or ON_DESTROY, report Invisible without
                    // touching the player.
                    PlayerState.Invisible
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = PlayerState.Invisible,
    )

    /**
     * Pages hold six items; the factory calls Provider.get so every refresh gets a new paging
     * source, and cachedIn keeps loaded pages for later collectors within this scope.
     */
    private val items: Flow<PagingData<SerialGroupModelUI>> =
        Pager(
            config = PagingConfig(
                pageSize = 6
            ),
            pagingSourceFactory = { feedPagingSource.get() }
        ).flow
            .cachedIn(viewModelScope)

    /**
     * Stays null until a promo serial is found.
     */
    private val _posterSerial = MutableStateFlow<SerialModelUI?>(null)
    private val posterSerial = _posterSerial.asStateFlow()

    /**
     * Only read here; its value changes through the saved state under "isSearchMode".
     */
    private val isSearchMode = savedStateHandle.getStateFlow("isSearchMode", false)

    fun getItems(): Flow<PagingData<SerialGroupModelUI>> = items
    fun getPosterSerial(): StateFlow<SerialModelUI?> = posterSerial
    fun isSearchMode(): StateFlow<Boolean> = isSearchMode
    fun getPlayerState(): StateFlow<PlayerState> = playerState
    fun getPlayerVolume(): StateFlow<Float> = playerVolume

    init {
        // Sends the analytics action only when the device is detected as rooted.
        viewModelScope.launch() {
            if (RootUtil.isRooted()) googleAnalyticUseCase.rootDetected(R.string.analytics_action_root_detected)
        }
    }


    fun onValidToken() {
        viewModelScope.launch(Dispatchers.Default) {
            // Copies the persisted volume into the saved state, which feeds playerVolume and so
            // the combined player state.
            savedStateHandle["volume"] = dataStoreManager.getMuteTrailer()

            // The upper bound is exclusive, so the index is 0 to 6.
            randomIndexPromo = Random.nextInt(0, 7)
            // When the use case returns null, no poster is emitted and no media is loaded.
            getFeedPromoSerialsUseCase.invoke(randomIndexPromo)?.let { promoSerial ->
                _posterSerial.tryEmit(promoSerial)
                loadMediaInPlayer(promoSerial)
            }
        }
    }

    fun posterImageIsLoad() {
        // Prepares only while the state is still Invisible, so a repeated poster load during Play
        // or Stop does not prepare again; REPEAT_MODE_ONE loops the trailer.
        if (playerState.value is PlayerState.Invisible) {
            player.prepare()
            player.volume = playerVolume.value
            player.repeatMode = Player.REPEAT_MODE_ONE

            // The trailer is allowed to show only after the poster has been visible for a while
            viewModelScope.launch(Dispatchers.Default) {
                delay(3000)
                // Switches back to the main thread before granting permission to show the trailer.
                withContext(Dispatchers.Main) {
                    isTrailerCanShow.tryEmit(true)
                }
            }
        }
    }

    fun setVisiblePlayer(isVisible: Boolean) {
        isPlayerVisible.tryEmit(isVisible)
    }

    fun onChangeLifecycle(lifecycle: Lifecycle.Event) {
        this.lifecycle.tryEmit(lifecycle)
    }


    /**
     * Releases the injected player when the view model goes away; nothing here uses it afterwards.
     */
    override fun onCleared() {
        super.onCleared()
        player.release()
    }

    /**
     * Called from a Default coroutine, so it moves to the main thread for the player calls; the
     * media item comes from the serial's promo mapping.
     */
    private suspend fun loadMediaInPlayer(posterSerial: SerialModelUI) {
        withContext(Dispatchers.Main) {
            val mediaItem = posterSerial.mapToPromoItem().promoVideoItem.mediaItem
            player.addMediaItem(mediaItem)
            player.setMediaItem(mediaItem)
        }
    }

    fun onMuteRevert() {
        // Switches between muted (0) and full (1) volume
        val newVolume = if ((savedStateHandle.get<Float>("volume") ?: 0f) == 1f) 0f else 1f
        savedStateHandle["volume"] = newVolume

        // The saved state changes at once and drives the player; persisting runs separately on IO.
        viewModelScope.launch(Dispatchers.IO) {
            dataStoreManager.setMuteTrailer(newVolume)
        }
    }

    /**
     * A null result posts nothing; postValue is used because this runs off the main thread.
     */
    fun onClickRandomSerial() {
        viewModelScope.launch(Dispatchers.IO) {
            getRandomSerialUseCase.invoke()?.let {
                _navigateToSerial.postValue(LiveEvent(it.id))
            }
        }
    }

    fun onClickSerial(serial: SerialModelUI) {
        navigateToSerial(serial.id)
    }

    fun onClickSerial(serialId: Int) {
        navigateToSerial(serialId)
    }

    /**
     * Every click path ends here, posting the id wrapped in a LiveEvent from a background
     * coroutine.
     */
    private fun navigateToSerial(serialId: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            _navigateToSerial.postValue(LiveEvent(serialId))
        }
    }

    /**
     * Does nothing while no poster has been loaded.
     */
    fun onClickPromoSerial() {
        posterSerial.value?.let { navigateToSerial(it.id) }
    }

    fun onScreenView() {
        viewModelScope.launch {
            googleAnalyticUseCase.sendScreen(R.string.analytics_screen_title_newsfeed)
        }
    }

    fun onClickSearch() {

    }

    fun onClickWatchSerial() {
        viewModelScope.launch(Dispatchers.Default) {
            // With no poster nothing is posted.
            posterSerial.value?.let {

                val serialId = it.id
                // Playback always starts at season 1, episode 1, not from the beginning, with the
                // next episode shown.
                val seasonNumber = 1
                val episodeNumber = 1
                val fromBeginning = false
                val nextEpisodeIsShow = true

                _navigateToWatchSerial.postValue(
                    LiveEvent(
                        SerialArgsForPlayer(
                            serialId,
                            seasonNumber,
                            episodeNumber,
                            fromBeginning,
                            nextEpisodeIsShow
                        )
                    )
                )
            }
        }
    }
}
