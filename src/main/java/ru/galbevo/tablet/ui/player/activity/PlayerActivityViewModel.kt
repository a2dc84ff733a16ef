/*
 * Runs one player screen. On creation it reads the serial id, season, episode and trailer and
 * resume flags from the saved state, and loads the serial. It then turns the chosen episode or
 * trailer into PlayerData (stream URL, DASH session and ticket, VAST ads) and hands that to
 * playerInteractor, with itself as the listener and VAST callback. The UI observes LiveData for
 * the sub-screen to show: age notice, settings, ads or leaving. When an episode ends, the next one
 * goes through the same getContent and setData path, while a finished trailer closes the screen.
 * Play and pause changes from the player send analytics and update playWhenReadyState.
 */
package ru.galbevo.tablet.ui.player.activity

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.player.PlayerData
import ru.galbevo.tablet.domain.serial.GetUserPlaylistUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetDashContentUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetEpisodeByVideoIdUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetNextEpisodeUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetSerialByIdUseCase
import ru.galbevo.tablet.domain.usecase.serial.GetVastUseCase
import ru.galbevo.tablet.domain.usecase.tech_info.GoogleAnalyticUseCase
import ru.galbevo.tablet.ui.player.fragment.AgeScreenInfo
import ru.galbevo.tablet.ui.player.fragment.PlayerInteractor
import ru.galbevo.tablet.ui.player.fragment.PlayerListener
import ru.galbevo.tablet.ui.player.fragment.SubScreenState
import ru.galbevo.tablet.ui.player.fragment.VideoInfo
import ru.galbevo.tablet.ui.player.fragment.vast.VastCallback

/**
 * The same instance is passed to setData, so the player calls back into it both as PlayerListener
 * and as VastCallback.
 */
@HiltViewModel
class PlayerActivityViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSerialByIdUseCase: GetSerialByIdUseCase,
    private val getNextEpisodeUseCase: GetNextEpisodeUseCase,
    private val getEpisodeByVideoIdUseCase: GetEpisodeByVideoIdUseCase,
    private val getDashContentUseCase: GetDashContentUseCase,
    private val getVastUseCase: GetVastUseCase,
    private val getUserPlaylistUseCase: GetUserPlaylistUseCase,
    private val googleAnalyticUseCase: GoogleAnalyticUseCase,
    val playerInteractor: PlayerInteractor
) : ViewModel(), PlayerListener, VastCallback {

    /**
     * Starts Empty. BackAway is emitted when the serial is missing, when no next episode exists,
     * when a trailer ends, on close, and on back with nothing left to dismiss.
     */
    private val _subScreenState = MutableStateFlow<SubScreenState>(SubScreenState.Empty)
    val subScreenState = _subScreenState.asLiveData()

    private val _playWhenReadyState = MutableStateFlow(false)
    val playWhenReadyState = _playWhenReadyState.asLiveData()

    /**
     * Turns true once, after init's setData returns, and stays false if init stops early.
     */
    private val _readyToSetViews = MutableStateFlow(false)
    val readyToSetViews = _readyToSetViews.asLiveData()

    /**
     * Null until init emits, then replaced by each next episode in onEndedVideo.
     */
    private val _content = MutableStateFlow<VideoInfo?>(null)

    /**
     * While no content is loaded, it maps to season 1, episode 1 and empty title and rating.
     */
    val ageContent = _content.map {
        AgeScreenInfo(
            it?.season ?: 1,
            it?.episode ?: 1,
            it?.serial?.title ?: "",
            it?.serial?.ageRating ?: "",
        )
    }.asLiveData()

    /**
     * Filled from each getContent result and read by onAgeComplete. Before the first load it is
     * null, so VastScreen would carry null.
     */
    private val _vast = MutableStateFlow<VastModel?>(null)

    override fun onEndedVideo() {
        // A trailer has no next episode, so its end just leaves.
        if (_content.value?.isTrailer == true) _subScreenState.tryEmit(SubScreenState.BackAway)
        else viewModelScope.launch(Dispatchers.Main) {
            onEndVideo()
            // Throws inside the coroutine if the video ends before init has emitted content.
            val content = _content.value
                ?: error("empty content")
            val episode = getNextEpisodeUseCase.get(content) ?: run {
                _subScreenState.tryEmit(SubScreenState.BackAway)
                return@launch
            }
            // Runs before _content is replaced, so the analytics still carry the ended episode's
            // data and watched percentage.
            onNextEpisodeStart()
            _content.tryEmit(episode)
            // The next episode's video, session and ads go into the player, paused until the age
            // screen and the ads are done.
            val data = getContent(episode)
            _vast.emit(data.vastModel)
            playerInteractor.setData(data, this@PlayerActivityViewModel, viewModelScope)
            playerInteractor.hideControls()
            // setData does not start playback here. The age screen and then the ads screen come
            // before playback.
            playerInteractor.pause()
            _subScreenState.tryEmit(SubScreenState.AgeScreen)
        }
    }

    override fun onSettingsPressed() {
        _subScreenState.tryEmit(SubScreenState.SettingsScreen)
    }

    // Loads the serial from the saved arguments, then prepares the player data
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The serial id, season and episode are required and throw if missing. The two flags
            // default to false.
            val serialId = savedStateHandle.get<Int>("serialId")
                ?: error("serialId is not found")

            val season = savedStateHandle.get<Int>("season")
                ?: error("season is not found")

            val episode = savedStateHandle.get<Int>("episode") ?: error("episode is not found")
            val isTrailer = savedStateHandle.get<Boolean>("isTrailer") ?: false
            val resumeWatch = savedStateHandle.get<Boolean>("resumeWatch") ?: false

            // A missing serial is logged as non-fatal, and the screen leaves without setting any
            // player data.
            val serial = getSerialByIdUseCase.use(serialId) ?: run {
                Firebase.crashlytics
                    .log("!NOT CRASH! serial by id $serialId is  not found")
                _subScreenState.tryEmit(SubScreenState.BackAway)
                return@launch
            }

            val videoInfo = VideoInfo(
                serial,
                season,
                episode,
                isTrailer,
                resumeWatch,
            )

            // Emitted before the video is resolved, so ageContent can fill in while network calls
            // run.
            _content.emit(videoInfo)
            // Trailers skip the age screen and are started directly after setData below.
            if (!isTrailer) {
                _subScreenState.emit(SubScreenState.AgeScreen)
            } else {
                _subScreenState.emit(SubScreenState.Empty)
            }

            // getContent and setData run on Main. readyToSetViews turns true only after setData
            // has returned. setData starts paused, so a trailer is played after it.
            withContext(Dispatchers.Main) {
                val data = getContent(videoInfo)
                _vast.emit(data.vastModel)

                playerInteractor.setData(data, this@PlayerActivityViewModel, viewModelScope)
                if (isTrailer) playerInteractor.play()
            }
            _readyToSetViews.emit(true)
        }
    }

    /**
     * Takes the trailer video, or the first season whose number equals the season and, in it, the
     * first episode whose number equals the episode. For example, season 2 and episode 3 means the
     * episode numbered 3 inside the season numbered 2. A missing match throws.
     */
    internal suspend fun getContent(videoInfo: VideoInfo): PlayerData {
        val video = if (videoInfo.isTrailer) videoInfo.serial.trailer.video else
            videoInfo.serial
                .seasons
                .firstOrNull { it.number == videoInfo.season }
                ?.episodes
                ?.firstOrNull { it.number == videoInfo.episode }
                ?.video
                ?: error("has not found video episode")
        // The ad request uses the video id widened to Long, and runs before the DASH session
        // request.
        val vast = getVastUseCase.get(video.id.toLong())

        val content = getDashContentUseCase.get(video)
        val url = if (video.url.contains("http://")) {
            video.url.replace("http://", "https://")
        } else video.url
        return PlayerData(
            video.irdetoContentId,
            url,
            content.contentId,
            content.sessionId,
            content.ticket,
            vast
        )
    }

    /**
     * Reports the player screen to analytics.
     */
    fun onScreenView() {
        viewModelScope.launch {
            googleAnalyticUseCase.sendScreen(R.string.analytics_screen_player)
        }
    }

    private fun runTimeHideControls() {
    }

    fun onAgeStart() {}
    fun onAgeComplete() {
        viewModelScope.launch(Dispatchers.IO) {
            // Fired off on IO and not awaited, so the sub-screen switch below happens at once.
            _content.value?.serial?.let { getUserPlaylistUseCase.addSerialToPlaylist(it.id) }
        }
        // A StateFlow keeps only its latest value, so an observer that collects slowly may see
        // only the VastScreen value.
        _subScreenState.tryEmit(SubScreenState.Empty)

        _subScreenState.tryEmit(SubScreenState.VastScreen(_vast.value))
    }

    // ==== Google Analitic ====

    private suspend fun onEndVideo() {
        // These four analytics methods share one shape. A null title is sent as the text "null",
        // and the id is 0 when no content is loaded.
        val title = _content.value?.serial?.title
        val contentPosition = playerInteractor.getPercentWatched()
        val serialId = _content.value?.serial?.id ?: 0
        googleAnalyticUseCase.sendWatchingVideo(
            R.string.analytics_action_end_watching,
            title.toString(),
            contentPosition,
            serialId.toLong()
        )
    }

    /**
     * Sent when the next episode starts automatically after one ends.
     */
    private suspend fun onNextEpisodeStart() {
        val title = _content.value?.serial?.title
        val contentPosition = playerInteractor.getPercentWatched()
        val serialId = _content.value?.serial?.id ?: 0
        googleAnalyticUseCase.sendWatchingVideo(
            R.string.analytics_action_auto_next_episode,
            title.toString(),
            contentPosition,
            serialId.toLong()
        )
    }

    /**
     * Called when playback turns on, with the player's current watched percentage.
     */
    internal suspend fun onStartWatching() {
        val title = _content.value?.serial?.title
        val contentPosition = playerInteractor.getPercentWatched()
        val serialId = _content.value?.serial?.id ?: 0
        googleAnalyticUseCase.sendWatchingVideo(
            R.string.analytics_action_start_watching,
            title.toString(),
            contentPosition,
            serialId.toLong()
        )
    }

    /**
     * Called when playback turns off, mirroring onStartWatching.
     */
    internal suspend fun onStopWatching() {
        val title = _content.value?.serial?.title
        val contentPosition = playerInteractor.getPercentWatched()
        val serialId = _content.value?.serial?.id ?: 0
        googleAnalyticUseCase.sendWatchingVideo(
            R.string.analytics_action_stop_watching,
            title.toString(),
            contentPosition,
            serialId.toLong()
        )
    }


    /**
     * Dismisses in order: visible controls first, then the settings screen, and only then leaves
     * the player.
     */
    fun onBackPressed() {
        if (playerInteractor.isControlsVisible()) {
            playerInteractor.hideControls()
        } else if (subScreenState.value is SubScreenState.SettingsScreen) onCloseSettings()
        else _subScreenState.tryEmit(SubScreenState.BackAway)
    }


    /**
     * After the settings screen closes, the player's previous play-when-ready state is restored.
     */
    fun onCloseSettings() {
        _subScreenState.tryEmit(SubScreenState.Empty)
        playerInteractor.restorePlayWhenReady()
    }


    override fun onClosePlayer() {
        _subScreenState.tryEmit(SubScreenState.BackAway)
    }

    override fun onChangePosition() {
        runTimeHideControls()
    }

    fun onCenterPressed() {
        playerInteractor.showControls()
    }

    override fun onChangePlayWhenReady(playWhenReady: Boolean) {
        // The analytics call is awaited first, so playWhenReadyState updates only after it
        // returns.
        viewModelScope.launch {
            if (playWhenReady) onStartWatching() else onStopWatching()
            _playWhenReadyState.emit(playWhenReady)
        }
    }


    /**
     * Forwards an ad event's category and provider to analytics.
     */
    fun vastGoogleAnalytic(category: String, provider: String) {
        viewModelScope.launch {
            googleAnalyticUseCase.sendVastStatAction(category, provider)
        }
    }

    /**
     * Called through VastCallback to resume the main video once the ads allow it.
     */
    override fun resumeContent() {
        playerInteractor.play()
    }

    /**
     * Called through VastCallback to pause the main video while an ad plays.
     */
    override fun pauseContent() {
        playerInteractor.pause()
    }
}
