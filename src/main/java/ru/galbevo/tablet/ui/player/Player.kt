/*
 * Wraps one ExoPlayer and its DefaultTrackSelector. It loads either Widevine-protected DASH, a
 * plain address, or HLS built from a DASH address, and passes the player's listener events on to
 * registered callbacks. setPlayerView has to run first because it creates the player. Until then,
 * every load, playback and track method goes through a null player and does nothing. releasePlayer
 * saves the position, item index and play flag, then drops the player, so a later setPlayerView
 * builds a new one. The lifecycle methods split their work by SDK level, so each pair acts once
 * for a given Android version.
 */
package ru.galbevo.tablet.ui.player

import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.util.DebugTextViewHelper
import androidx.media3.ui.PlayerView
import ru.galbevo.common.util.getSubstringBetween

/** Manages the state of the player.  */
class Player(
    private val context: Context
) {
    private var playerView: PlayerView? = null
    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var currentItem: Int = 0

    private var debugViewHelper: DebugTextViewHelper? = null

    /**
     * Appended as the max_bitrate query value of every HLS address that convertDashToHls builds.
     */
    val MAX_FULL_HD_BITRATE = 4500000

    var videoUrl: String = ""

    /**
     * Being a set, a callback added twice is registered and notified once. The order of
     * notification is not defined.
     */
    private val callbacks = HashSet<Callback>()

    private var isWasMiddlePosition = false

    /**
     * Only onPlayerStateChanged, onError and onPlayWhenReadyChanged must be implemented. The other
     * methods have empty defaults.
     */
    interface Callback {
        fun onPlayerStateChanged(playbackState: Int)
        fun onInitError(e: PlaybackException) {}
        fun onError(error: PlaybackException)
        fun onTrackChanged(mappingTrackSelector: MappingTrackSelector.MappedTrackInfo) {}
        fun onWrongSerialForHlsError() {}
        fun onInitPlayError() {}
        fun onMiddlePosition() {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean)
        fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {}
        fun onEvents(events: androidx.media3.common.Player.Events) {}
    }

    private var playWhenReady = true

    private fun onMiddlePosition() {
        isWasMiddlePosition = true
        callbacks.forEach {
            it.onMiddlePosition()
        }
    }

    private fun onEvents(events: androidx.media3.common.Player.Events) {
        callbacks.forEach {
            it.onEvents(events)
        }
    }

    private fun onError(error: PlaybackException) {
        callbacks.forEach {
            it.onError(error)
        }
    }

    fun setPlayerView(playerView: PlayerView, debugTextView: TextView?) {
        playerInit(playerView)
        // Must run after playerInit, because debugTextViewInit returns early while player is null.
        debugTextViewInit(debugTextView)
    }

    private fun debugTextViewInit(debugTextView: TextView?) {
        val player = player ?: return

        if (debugTextView != null) {
            debugViewHelper = DebugTextViewHelper(player, debugTextView).apply {
                start()
            }
        }
    }

    private fun playerInit(playerView: PlayerView) {
        // Later calls keep the existing player and do not touch the view passed in.
        if (player == null) {
            // Create a default TrackSelector
            trackSelector = DefaultTrackSelector(context)

            val instance = ExoPlayer.Builder(this.context)
                .setTrackSelector(trackSelector!!)
                .build()
                .also { player ->
                    playerView.player = player
                    playerView.setControllerAutoShow(false)
                    // With auto show off and a timeout of 0, the controller does not appear on its
                    // own and does not hide on a timer.
                    playerView.controllerShowTimeoutMs = 0

                }

            val playerInstance = instance
            player = instance
            playerInstance?.addListener(playerListener)
        }
    }

    fun releasePlayer() {
        // The listener is removed before release, so release produces no further callbacks. The
        // saved values land in currentItem, playbackPosition and playWhenReady.
        player?.let { it.removeListener(playerListener)
            playbackPosition = it.currentPosition
            currentItem = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        player = null
    }

    private var playbackPosition: Long = 0

    /** Forms url to get drm license
     * @return drm license url */
    private fun getDrmLicenseUrl(contentId: String, sessionId: String, ticket: String) =
        String.format(LAURL, contentId, sessionId, ticket)

    private fun setDashContent(url: String, contentId: String, sessionId: String, ticket: String) {
        val ldUrl = getDrmLicenseUrl(contentId, sessionId, ticket)
        // Widevine scheme UUID, which tells the MediaItem's DRM configuration which scheme to use
        // for licences from ldUrl.
        val uuid = Util.getDrmUuid("widevine")

        val streamUri = Uri.parse(url)

        val mediaSource = MediaItem.Builder()
            .setDrmUuid(uuid)
            .setDrmLicenseUri(ldUrl)
            .setUri(streamUri).build()

        player?.setMediaItem(mediaSource)
        player?.addListener(playerListener)
        // prepare starts loading. Playback begins only while playWhenReady is true.
        player?.prepare()
    }

    private fun convertDashToHls(dashUrl: String): String {
        // Takes the stream id between the host part and "/enc", and the content id between
        // "audio/" and ".ism". Both are put into the fixed HLS template, with the bitrate cap as
        // the query. For a path of the form …/S/enc/…/audio/C.ism…, the result carries S and
        // C.ism/.m3u8.
        val streamId = dashUrl.getSubstringBetween("streamco.example/","/enc" )
        val cId = dashUrl.getSubstringBetween("audio/", ".ism")

        val streamUri = "https://strm.streamco.example/${streamId}/enc/aes/fhd/hd_audio/${cId}.ism/.m3u8?max_bitrate=${MAX_FULL_HD_BITRATE}"
        return streamUri
    }

    private fun setHlsContent(
        url: String,
        contentId: String,
        sessionId: String,
        ticket: String
    ) {
        val ldUrl = getDrmLicenseUrl(contentId, sessionId, ticket)
        val uuid = Util.getDrmUuid("widevine")

        val hlsUrl = convertDashToHls(url)
        val dataSourceFactory = DefaultDataSourceFactory(context, "ru")

        val hlsMediaItem = MediaItem.Builder()
            .setDrmUuid(uuid)
            .setDrmLicenseUri(ldUrl)
            .setUri(Uri.parse(hlsUrl))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        player?.setMediaItem(hlsMediaItem)
        player?.addListener(playerListener)
        player?.prepare()
    }

    private val playerListener = object : androidx.media3.common.Player.Listener {
        override fun onEvents(player: androidx.media3.common.Player, events: androidx.media3.common.Player.Events) {
            this@Player.onEvents(events)
        }

        override fun onPlayerError(error: PlaybackException) {
            // The error message is shown to the user before the callbacks hear about it.
            Toast.makeText(context, "player error: ${error.message}", Toast.LENGTH_LONG)
                .show()
            onError(error)
        }

        // Empty. Playback state reaches the callbacks through onPlaybackStateChanged below.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            this@Player.onPlaybackStateChanged(playbackState)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            this@Player.onPlayReadyStateChanged(playWhenReady)
            if (playWhenReady) {
                playerView?.controllerShowTimeoutMs = 0
            } else {
                playerView?.controllerShowTimeoutMs = 0
            }
        }

    }

    /**
     * Content with licence parameters is always loaded as DASH with Widevine.
     */
    fun setContent(url: String, contentId: String, sessionId: String, ticket: String) {
        setDashContent(url, contentId, sessionId, ticket)
    }

    fun setContent(url: String) {

        // No MIME type is set, so ExoPlayer infers the format from the address.
        player?.setMediaItem(
            MediaItem.Builder()
                .setUri(Uri.parse(url))
                .build()
        )
        player?.addListener(playerListener)
        player?.prepare()
    }

    fun setHlsContent(url: String) {
        val dataSourceFactory = DefaultDataSourceFactory(context, "ru")
        val hlsUrl = convertDashToHls(url)
        // The MIME type is set explicitly, so the item is handled as HLS whatever the address
        // looks like. No DRM is attached here.
        val hlsMediaItem = MediaItem.Builder()
            .setUri(Uri.parse(hlsUrl))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        player?.setMediaItem(hlsMediaItem)
        player?.addListener(playerListener)
        player?.prepare()
    }

    fun onStart() {
        // onStart and onStop act only above API 23 (M). onResume and onPause act only at or below
        // it, so each start/stop pair runs once. onResume also acts whenever player is null.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onResume()
            play()
        }
    }

    fun onResume() {
        if ((Util.SDK_INT <= Build.VERSION_CODES.M || player == null)) {
            playerView?.onResume()
            play()
        }
    }

    fun onPause() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView?.onPause()
            pause()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onPause()
            pause()
        }
    }

    fun seekTo(millis: Long) {
        player?.seekTo(millis)

        // Sets the flag once the target passes half the duration; no callback is notified here.
        // With a duration of 600000, seeking to 300001 sets it. When the duration is unknown,
        // ExoPlayer reports a large negative value, so any seek of zero or more sets the flag.
        if (millis > (getDuration() / 2)) {
            if (!isWasMiddlePosition) {
                isWasMiddlePosition = true
            }
        }
    }

    fun selectTrack(type: Int, groupIndex: Int, trackIndex: Int) {
        // Returns silently until the selector has mapped tracks. type is used as the renderer
        // index.
        val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return
        val groups = mappedTrackInfo.getTrackGroups(type)

        // The override replaces the selector's own choice for that renderer until the parameters
        // are changed again.
        val override = DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
        trackSelector?.run {
            setParameters(
                buildUponParameters()
                    .setSelectionOverride(type, groups, override)
                    .build()
            )
        }
    }

    fun getDuration(): Long {
        // 0 while there is no player.
        return player?.duration ?: 0
    }

    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun addCallback(callback: Callback) {
        callbacks += callback
    }

    fun removeCallback(callback: Callback) {
        callbacks -= callback
    }

    private fun onPlaybackStateChanged(playbackState: Int) {
        callbacks.forEach {
            it.onPlayerStateChanged(playbackState)
        }
    }

    private fun onPlayReadyStateChanged(playWhenReady: Boolean) {
        callbacks.forEach {
            it.onPlayWhenReadyChanged(playWhenReady)
        }
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun isPlaying(): Boolean {
        // Reports playWhenReady. So this is true while buffering or before prepare, and false
        // without a player.
        return player?.playWhenReady ?: false
    }

    /** Getting track options */
    fun getCurrentMappedTrackInfo(): MappingTrackSelector.MappedTrackInfo? {
        return trackSelector?.currentMappedTrackInfo
    }

    fun getVideoFormat(): Format? {
        return player?.videoFormat
    }

    fun getAudioFormat(): Format? {
        return player?.audioFormat
    }

    /** Is auto bitrate mode enabled */
    fun isAuto(): Boolean {
        // Before tracks are mapped this reports false.
        val mappedTrackInfo = getCurrentMappedTrackInfo() ?: return false

        val trackIndex = mappedTrackInfo.getTrackGroups(TYPE_VIDEO) ?: return false

        val params = getParameters()
        // Any override that selectTrack set on the video renderer makes this false.
        return params?.getSelectionOverride(TYPE_VIDEO, trackIndex) == null
    }

    /** Getting track params */
    fun getParameters(): DefaultTrackSelector.Parameters? {
        return trackSelector?.parameters
    }

    private fun initPlayerView() {
        playerView?.player = player
        playerView?.setControllerAutoShow(false)
        playerView?.controllerShowTimeoutMs = 0
    }

    companion object {
        private const val LAURL = "https://license.streamco.example/Widevine/getlicense?AccountId=streamco&ContentId=%s&SessionId=%s&CrmId=streamco&Ticket=%s"
        val TAG = "Player"
        private const val USER_AGENT = "StreamCo"

        // Track type values.
        const val TYPE_VIDEO = 0
        /**
         * These values are passed to the track selector as renderer indices.
         */
        const val TYPE_AUDIO = 1
        const val TYPE_TEXT = 2

        const val RENDERER_COUNT = 4
    }
}
