/*
 * Runs the player screen: the init block reads the serial id, season, episode and flags from the
 * saved state, loads the serial and publishes a VideoInfo into _content. Each new content value is
 * mapped into PlayerData (the chosen video's URL, ad model and DASH session) and into the age
 * screen's text. Sub-screens go from the age screen to the ad screen and then to playback. Player
 * and ad callbacks switch the play state, and controls hide 3000 ms after the last position
 * change. When an episode ends, the next one is loaded and the age screen comes back; if there is
 * none, the screen closes.
 */
package ru.galbevo.tablet.ui.player.fragment

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.tablet.domain.model.SessionModelUI
import ru.galbevo.tablet.domain.player.PlayerData
import ru.galbevo.tablet.domain.serial.model.SeasonModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI
import ru.galbevo.tablet.domain.usecase.serial.GetDashContentUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetEpisodeByVideoIdUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetNextEpisodeUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetSerialByIdUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetVastUseCase
import ru.galbevo.tablet.ui.player.ControlState
import ru.galbevo.tablet.ui.player.PlayerState
import ru.galbevo.tablet.ui.player.fragment.vast.VastCallback
import ru.galbevo.tablet.utils.Loger

@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSerialByIdUseCase: GetSerialByIdUseCase,
    private val getNextEpisodeUseCase: GetNextEpisodeUseCase,
    private val getEpisodeByVideoIdUseCase: GetEpisodeByVideoIdUseCase,

    internal val getDashContentUseCase: GetDashContentUseCase,
    internal val getVastUseCase: GetVastUseCase,
) : ViewModel(), PlayerListener, VastCallback {
    /**
     * Pending auto-hide timer, kept so a new position change can cancel it; only the latest timer
     * hides the controls.
     */
    private var hideTimeJob: Job? = null

    /**
     * StateFlow keeps only its latest value and does not re-deliver an equal one, so tryEmit
     * always succeeds but quick emits in a row may reach observers as the last value only.
     */
    private val _subScreenState = MutableStateFlow<SubScreenState>(SubScreenState.Empty)
    val subScreenState: LiveData<SubScreenState> = _subScreenState.asLiveData()

    private val _playerState = MutableStateFlow<PlayerState>(PlayerState.Stop)
    val playerState: LiveData<PlayerState> = _playerState.asLiveData()

    private val _controlState = MutableStateFlow<ControlState>(ControlState.Hide)
    val controlState: LiveData<ControlState> = _controlState.asLiveData()

    /**
     * Null until init finds the serial; each emitted value re-runs both mappings below.
     */
    private val _content = MutableStateFlow<VideoInfo?>(null)
    /**
     * For a non-trailer, the season is matched by number and then the episode inside it, e.g.
     * season=2, episode=3 picks episode number 3 of season number 2; no match throws inside the
     * mapping.
     */
    val playerContent: LiveData<PlayerData?> = _content.map {
        if (it == null) return@map null

        val videoInfo: VideoModelUI = if (it.isTrailer.not()) {
            val season: SeasonModelUI? = it.serial.seasons.firstOrNull { season ->
                season.number == it.season
            }
            val videoEp: VideoModelUI = season?.episodes?.firstOrNull { ep ->
                ep.number == it.episode
            }?.video ?: error("has not found video episode")

            videoEp
        } else {
            it.serial.trailer.video
        }

        // Trailers are played without ads
        val vast: VastModel? = if (it.isTrailer.not()) {
            // The ad model is looked up by the video id converted to Long.
            getVastUseCase.get(videoInfo.id.toLong())
        } else {
            null
        }

        val dashContent: SessionModelUI = getDashContentUseCase.get(videoInfo)
        val url = if (videoInfo.url.contains("http://")) {
            videoInfo.url.replace("http://", "https://")
        } else {
            videoInfo.url
        }

        PlayerData(
            irdetoContentId = videoInfo.irdetoContentId,
            url = url,
            contentId = dashContent.contentId,
            sessionId = dashContent.sessionId,
            ticket = dashContent.ticket,
            vastModel = vast
        )
    }.asLiveData()

    /**
     * While content is still null this emits a placeholder of season 1, episode 1 and empty
     * strings.
     */
    val ageContent: LiveData<AgeScreenInfo> = _content.map {
        AgeScreenInfo(
            it?.season ?: 1,
            it?.episode ?: 1,
            it?.serial?.title ?: "",
            it?.serial?.ageRating ?: ""
        )
    }.asLiveData()


    init {
        // Runs on IO; a missing serialId, season or episode argument throws inside this coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            val serialId = savedStateHandle.get<Int>("serialId")
                ?: throw IllegalStateException("serialId is not found")
            val season = savedStateHandle.get<Int>("season")
                ?: throw IllegalStateException("season is not found")
            val episode = savedStateHandle.get<Int>("episode")
                ?: throw IllegalStateException("episode is not found")
            // Both optional flags default to false when the argument is absent.
            val isTrailer = savedStateHandle.get<Boolean>("isTrailer") ?: false
            val resumeWatch = savedStateHandle.get<Boolean>("resumeWatch") ?: false

            val serial = getSerialByIdUseCase.use(serialId)

            // If the serial is missing, content stays null, the screen is told to back away and
            // nothing else runs.
            if (serial != null) {
                _content.emit(
                    VideoInfo(
                        serial = serial,
                        season = season,
                        episode = episode,
                        isTrailer = isTrailer,
                        resumeWatching = resumeWatch
                    )
                )
            } else {
                Loger.e("serial is not found")
                _subScreenState.emit(SubScreenState.BackAway)
                return@launch
            }

            // Episodes pass through the age screen before playback, while trailers skip it and
            // start playing at once.
            if (isTrailer.not()) {
                _subScreenState.emit(SubScreenState.AgeScreen)
            } else {
                _subScreenState.emit(SubScreenState.Empty)
                _playerState.emit(PlayerState.Play)
            }
        }
    }

    fun onAgeStart(){}

    fun onAgeComplete() {
        // Clears the age screen and moves to the ad screen with a null argument.
        _subScreenState.tryEmit(SubScreenState.Empty)
        _subScreenState.tryEmit(SubScreenState.VastScreen(null))
    }

    fun onBackPressed() {
        // Back closes the first of these that applies: visible controls, then settings, otherwise
        // the player itself. These reads use the LiveData copies, which update only while
        // observed.
        if (controlState.value == ControlState.Show) {
            _controlState.tryEmit(ControlState.Hide)
        } else if (subScreenState.value is SubScreenState.SettingsScreen) {
            onCloseSettings()
        } else {
            _subScreenState.tryEmit(SubScreenState.BackAway)
        }
    }

    fun onCenterPressed() {
        _controlState.tryEmit(ControlState.Show)
    }

    override fun onSettingsPressed() {
        // Opening settings also stops playback; closing them shows the controls again but does not
        // resume play.
        _controlState.tryEmit(ControlState.Hide)
        _playerState.tryEmit(PlayerState.Stop)
        _subScreenState.tryEmit(SubScreenState.SettingsScreen)
    }

    fun onCloseSettings() {
        _subScreenState.tryEmit(SubScreenState.Empty)
        _controlState.tryEmit(ControlState.Show)
    }

    override fun onClosePlayer() {

    }

    override fun resumeContent() {
        _playerState.tryEmit(PlayerState.Play)
    }

    override fun pauseContent() {
        _playerState.tryEmit(PlayerState.Stop)
    }


    private fun runTimeHideControls() {
        // Cancelling first means repeated calls restart the 3000 ms countdown instead of stacking
        // timers.
        hideTimeJob?.cancel()
        hideTimeJob = viewModelScope.launch(Dispatchers.Default) {
            delay(3000)

            _controlState.tryEmit(ControlState.Hide)
        }
    }

    override fun onChangePlayWhenReady(playWhenReady: Boolean) {

    }

    /**
     * Every position change pushes the controls' auto-hide 3000 ms further out.
     */
    override fun onChangePosition() {
        runTimeHideControls()
    }

    override fun onEndedVideo() {
        // A finished trailer closes the player; for an episode the next one is fetched on IO.
        if (_content.value?.isTrailer == true) {
            _subScreenState.tryEmit(SubScreenState.BackAway)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                // Throws if content was never loaded.
                val nextInfo = getNextEpisodeUseCase.get(_content.value ?: error("empty content"))

                if (nextInfo != null) {
                    // The new content re-runs the PlayerData mapping, and playback waits stopped
                    // behind the age screen; with no next episode the player closes.
                    _content.tryEmit(nextInfo)
                    _controlState.tryEmit(ControlState.Hide)
                    _playerState.tryEmit(PlayerState.Stop)
                    _subScreenState.tryEmit(SubScreenState.AgeScreen)
                } else {
                    _subScreenState.tryEmit(SubScreenState.BackAway)
                }
            }
        }
    }
}
