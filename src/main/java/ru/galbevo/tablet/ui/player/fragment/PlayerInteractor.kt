/*
 * Owns one Widevine-protected ExoPlayer for the app and connects it to the player views and a
 * PlayerListener. setData must run first: it creates the player with the shared track selector,
 * loads a single DRM media item and prepares it. After that, setViews binds the views and wires
 * the tap, back and settings handlers. A playWhenReady mirror field is kept in step both by this
 * class and by the player's own listener callback, and pause, play and the save/restore pair all
 * read that mirror. releasePlayer tears everything down, so the next setData builds a fresh
 * player.
 */
package ru.galbevo.tablet.ui.player.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galbevo.tablet.R
import ru.galbevo.tablet.domain.player.PlayerData
import ru.galbevo.tablet.ui.player.fragment.settings.MediaTrackPlayer
import ru.galbevo.tablet.ui.player.fragment.vast.VastCallback
import ru.galbevo.tablet.utils.Loger

@Singleton
class PlayerInteractor @Inject constructor(
    @ApplicationContext private val context: Context
) : VastCallback.VastPlayerCallback {

    private var player: ExoPlayer? = null
    /**
     * Outlives releasePlayer: each new player built in setData uses this same selector, and
     * MediaTrackManager is given it too.
     */
    private var trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
    private var playerControl: PlayerControlView? = null
    private var mediaTrackManager: MediaTrackManager? = null
    private var listener: PlayerListener? = null

    /**
     * Mirror of the player's playWhenReady, kept even when no player exists, so pause, play and
     * savePlayWhenReady can read it without one.
     */
    private var playWhenReady = false
    /**
     * Snapshot taken by savePlayWhenReady before a forced pause, so restorePlayWhenReady resumes
     * only if playback was on at that moment.
     */
    private var isPlayWhenReadyBeforePause = false
    private var scope: CoroutineScope? = null
    private var hideTimeJob: Job? = null
    private var currentItem = 0
    private var playbackPosition = 0L
    private var DEBUG = false
    private val LAURL =
        "https://drm.example/Widevine/getlicense?AccountId=ACCOUNT_ID&ContentId=%s&SessionId=%s&CrmId=CRM_ID&Ticket=%s"

    private val playbackStateListener: Player.Listener = playbackStateListener()

    /**
     * Single write path for the mirror: it updates the field and forwards the value to the player
     * if one exists, so the two do not drift apart.
     */
    private fun setPlayWhenReady(value: Boolean) {
        playWhenReady = value
        Loger.d("set playWhenReady = $playWhenReady")
        player?.playWhenReady = value
    }

    private fun setPlayWhenReadyBeforePause(value: Boolean) {
        Log.d("AntTest", "restorePlayWhenReady set $value")
        isPlayWhenReadyBeforePause = value
    }

    /**
     * Binds whichever player exists at call time, so setData must have run first or the views get
     * a null player. The controls auto-hide after four seconds.
     */
    fun setViews(playerView: PlayerView, playerControl: PlayerControlView) {
        Log.d("AntTest", "setViews")
        this.playerControl = playerControl
        playerView.player = player
        setDebugView(playerView)
        playerControl.player = player
        playerControl.showTimeoutMs = 4 * 1000
        val timeBar = playerControl.findViewById<DefaultTimeBar>(R.id.exo_progress)
        Log.e("AntTest", "timeBar $timeBar")

        playerView.setOnClickListener {
            Log.e("AntTest", "player click")
            toggleVisibleControls()
        }
        // Saves the play state before pausing; in the reverse order the snapshot would always be
        // false and restorePlayWhenReady could never resume.
        playerControl.findViewById<ImageView>(R.id.settings_btn)!!.setOnClickListener {
            hideControls()
            savePlayWhenReady()
            pause()
            listener?.onSettingsPressed()
        }

        playerControl.findViewById<ImageView>(R.id.backButton)!!.setOnClickListener {
            listener?.onClosePlayer()
        }
    }

    fun savePlayWhenReady() {
        setPlayWhenReadyBeforePause(playWhenReady)
    }

    fun restorePlayWhenReady() {
        setPlayWhenReady(isPlayWhenReadyBeforePause)
    }


    fun toggleVisibleControls() {
        if (isControlsVisible()) {
            hideControls()
        } else {
            showControls()
        }
    }

    /**
     * Reports false when no control view is bound.
     */
    fun isControlsVisible(): Boolean {
        return playerControl?.isVisible ?: false
    }

    // Hides the controls after a 4 second delay.
    fun startTimer() {
        hideTimeJob = scope?.launch {
            scope?.launch {
                delay(4000)
                hideControls()
            }
        }
    }

    fun showControls() {
        playerControl?.show()
    }

    fun hideControls() {
        playerControl?.hide()
    }

    /**
     * Resets the mirror to paused and the position to the start of the first item, and builds the
     * player only on first use or after releasePlayer. It then loads the media and prepares it.
     * Playback does not start until play or restorePlayWhenReady sets playWhenReady to true.
     */
    @SuppressLint("UnsafeOptInUsageError")
    fun setData(playerContent: PlayerData, listener: PlayerListener, scope: CoroutineScope) {
        Log.d("AntTest", "set data")
        this.scope = scope
        setPlayWhenReady(false)
        playbackPosition = 0L
        currentItem = 0
        if (player == null) {
            player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
            mediaTrackManager = MediaTrackManager(player!!, trackSelector)
        }
        this.listener = listener
        loadMedia(playerContent)
        player?.let {
            it.playWhenReady = playWhenReady
            it.seekTo(currentItem, playbackPosition)
            it.addListener(playbackStateListener)
            it.prepare()
        }
    }

    private fun setDebugView(playerView: PlayerView) {
        if (DEBUG) {
            player?.let {
                val textView = TextView(context)
                textView.setTextColor(Color.WHITE)
                (playerView.parent as ViewGroup).addView(textView)

                DebugTextViewHelper(it, textView).start()

            }
        }
    }

    /**
     * Records the player's position, item index and play state before releasing it, then drops
     * every reference so the views, listener and scope are not held past the screen. The next
     * setData starts from zero again.
     */
    fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentItem = exoPlayer.currentMediaItemIndex
            setPlayWhenReady(exoPlayer.playWhenReady)
            exoPlayer.removeListener(playbackStateListener)
            exoPlayer.release()
        }
        player = null
        mediaTrackManager = null
        scope = null
        hideTimeJob = null
        playerControl = null
        listener = null
    }


    /**
     * Builds one media item whose license URL is filled from the content id, session id and
     * ticket, and it replaces whatever the player held before. Throws IllegalStateException if the
     * library has no UUID for the widevine scheme.
     */
    private fun loadMedia(playerContent: PlayerData) {
        val drmLicenseUrl = getDrmLicenseUrl(
            playerContent.contentId,
            playerContent.sessionId,
            playerContent.ticket
        )
        val drmSchemeUuid = Util.getDrmUuid("widevine")
            ?: throw IllegalStateException("drmSchemeUuid is null")
        val mediaItem = MediaItem.Builder()
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(drmSchemeUuid)
                    .setLicenseUri(drmLicenseUrl)
                    .build()
            )
            .setUri(Uri.parse(playerContent.url))
            .build()
        player?.setMediaItem(mediaItem)
    }


    /**
     * Leaves the saved snapshot untouched, so onResume restores whatever the last
     * savePlayWhenReady recorded, not the state at the moment of this pause.
     */
    fun onPause() {
        pause()
    }

    fun onResume() {
        restorePlayWhenReady()
    }

    private fun playbackStateListener() = object : Player.Listener {

        @SuppressLint("SwitchIntDef")
        override fun onPlaybackStateChanged(playbackState: Int) {
            var stateString = "UNKNOWN_STATE             -"
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> stateString = "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> stateString = "ExoPlayer.STATE_READY     -"
                // Only the ended state reaches the listener; the other states are just logged.
                ExoPlayer.STATE_ENDED -> {
                    stateString = "ExoPlayer.STATE_ENDED     -"
                    listener?.onEndedVideo()
                }
            }
            Loger.d("changed state to $stateString")
        }

        // Picks up changes made on the player itself, such as the control view's play button, and
        // reports them before syncing the mirror.
        override fun onPlayWhenReadyChanged(pwr: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(pwr, reason)
            listener?.onChangePlayWhenReady(pwr)
            setPlayWhenReady(pwr)
        }


        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            Log.e("AntTest", "onTimelineChanged timeline=$timeline reason=$reason")
        }
    }

    /**
     * Checks the mirror rather than the player, so with no player it only changes the field.
     */
    fun pause() {
        if (playWhenReady) {
            setPlayWhenReady(false)
        }
    }

    fun play() {
        if (!playWhenReady) {
            setPlayWhenReady(true)
        }
    }

    /**
     * Empty until setData has created the track manager, and empty again after releasePlayer.
     */
    val videoTrackList: List<MediaTrackPlayer>
        get() = mediaTrackManager?.videoTrackList ?: listOf()

    val audioTrackList: List<MediaTrackPlayer>
        get() = mediaTrackManager?.audioTrackList ?: listOf()

    val subTitleTrackList: List<MediaTrackPlayer>
        get() = mediaTrackManager?.subTrackList ?: listOf()

    fun setTrack(track: MediaTrackPlayer) {
        mediaTrackManager?.selectTrack(track)
    }

    override val durationPlayer: Long
        get() = player?.duration ?: 0

    override val currentPositionPlayer: Long
        get() = player?.currentPosition ?: 0

    /**
     * Current position as a percentage of the duration: 50000 ms of 200000 ms gives 25.0. A zero
     * duration is replaced by 1 to avoid dividing by zero.
     */
    fun getPercentWatched(): Float {
        val totalDuration = if (durationPlayer == 0L) 1f else durationPlayer.toFloat()
        return ((currentPositionPlayer) * 100.0f) / totalDuration
    }

    /**
     * Fills the three placeholders of LAURL in order: content id, session id, ticket.
     */
    private fun getDrmLicenseUrl(contentId: String, sessionId: String, ticket: String): String {
        return String.format(LAURL, contentId, sessionId, ticket)
    }


}
