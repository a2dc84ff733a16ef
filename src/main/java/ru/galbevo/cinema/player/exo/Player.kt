/*
 * Wraps an ExoPlayer that plays one title as Widevine-protected DASH or, as a fallback, AES HLS,
 * and reports to a Callback. initializePlayer must run first. It stores the callback, picks DASH
 * or HLS from DRM support, the device security level and the error count, then builds the track
 * selector, the player and the media source, and prepares. PlayerEventListener counts playback
 * errors and reports them, and the caller can call initializePlayer again after releasePlayer,
 * which saves the window and position. selectTrack rewrites the track selector parameters for
 * audio, video and subtitle choices, and uses a saved subtitle language to recover stale indices.
 */
package ru.galbevo.cinema.player.exo

import android.media.MediaDrm
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.widget.Button
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.DebugTextViewHelper
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.UUID
import kotlin.math.max
import ru.galbevo.cinema.R
import ru.galbevo.smart.player.exo.trackselector.ClassAdaptiveTrackSelection
import ru.galbevo.common.util.getSubstringBetween
import com.google.android.exoplayer2.Player as ExoPlayer

private const val LAURL =
        "https://license.player.example/Widevine/getlicense?AccountId=account&ContentId=%s&SessionId=%s&CrmId=account&Ticket=%s"
/**
 * Shared with CoubPlayer; Util.getUserAgent combines it with the app's version name and the
 * Android release.
 */
val USER_AGENT = "CinemaApp"

class Player(
	private val playerView: PlayerView,
	private val debugTextView: TextView
) {

    /**
     * Implemented by the owner of this Player. onPlayerStateChanged gets only the buffering and
     * ready states, onInitError gets each of the first two errors of a cycle and onInitPlayError
     * the third, and onVideoSizeChanged gets the fields of each VideoSize.
     */
    interface Callback {
        fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

        fun onInitError(e: ExoPlaybackException)
        fun onInitPlayError()
        fun onWrongSerialForHlsError()

        fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float)

    }

	/**
	 * Set true when initializePlayer starts and false after releasePlayer, whether or not a player
	 * was built.
	 */
	var isInitialized = false

    /**
     * Assigned on every initializePlayer call before any listener is added, so the listeners
     * always find it set.
     */
    private lateinit var callback: Callback

    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    private var mediaDrm: FrameworkMediaDrm? = null
    private var mediaSource: MediaSource? = null
    private var debugViewHelper: DebugTextViewHelper? = null
    /**
     * Last track group array handled by onTracksChanged; it is reset to null for each new player,
     * so that player's first tracks event counts as new.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null

    /**
     * startAutoPlay becomes the next player's playWhenReady, and releasePlayer stores the window
     * and the clamped position in these fields.
     */
    private var startAutoPlay: Boolean = false
    private var startWindow: Int = 0
    private var startPosition: Long = 0

    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * Count of non-trailer playback errors in the current cycle; it goes back to 0 on the third
     * error.
     */
    private var videoErrorCount = 0

    /**
     * Set on each initializePlayer call; while true, onPlayerError ignores errors.
     */
    private var isTrailer = false

    init {
        playerView.controllerAutoShow = false
        playerView.controllerShowTimeoutMs = 0
        playerView.useController = false
    }

    fun getCurrent() {
        player?.currentTrackGroups
    }

    val audioFormat get() = player?.audioFormat

    /**
     * These reads fall back to 0 or null while no player exists, for example after releasePlayer.
     */
    val duration: Long get() = player?.duration ?: 0L

    val currentPosition: Long get() = player?.currentPosition ?: 0L

    val currentMappedTrackInfo get() = trackSelector?.currentMappedTrackInfo

    val parameters get() = trackSelector?.parameters

    val videoFormat get() = player?.videoFormat

    /**
     * Reports playWhenReady, so it is also true while the player buffers or waits to start.
     */
    val isPlaying get() = player?.playWhenReady ?: false

    val bufferedPercentage get() = player?.bufferedPercentage ?: 0

    /**
     * True once initHls has rewritten the content URI; no code in this class sets it back to
     * false.
     */
    var isHls = false
        private set

    fun initializePlayer(isTrailer: Boolean,
                         contentUri: String,
                         contentId: String,
                         sessionId: String,
                         ticket: String,
                         isFromError: Boolean,
                         callback: Callback) {
		isInitialized = true
        this.callback = callback
        this.isTrailer = isTrailer
        // The block up to the listener setup runs only when no player exists. On a repeat call
        // with a live player, only the argument storing above and the setMediaSource/prepare steps
        // at the end run, reusing the stored mediaSource.
        if (player == null) {
            // contentUri must be set here, before any initHls call below reads it.
            this.contentUri = Uri.parse(contentUri)
            dataSourceFactory = buildHttpDataSourceFactory()
            val drmLicenseUrl = getDrmLicenseUrl(contentId, sessionId, ticket)
            var drmSessionManager: DefaultDrmSessionManager? = null
            // Widevine is tried only from API 18 (JELLY_BEAN_MR2). A missing scheme UUID or an
            // UnsupportedDrmException switches to HLS and leaves drmSessionManager null; below API
            // 18, DASH is kept with no session manager.
            if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    val drmSchemeUuid = Util.getDrmUuid("widevine")
                    if (drmSchemeUuid != null) {
                        drmSessionManager = buildDrmSessionManagerV18(
								drmSchemeUuid,
								drmLicenseUrl,
                                null,
                                false)
                    } else {
                        initHls()
                    }
                } catch (e: UnsupportedDrmException) {
                    initHls()
                }
            }

            // Reads the device's Widevine security level through a short-lived MediaDrm. Any level
            // other than L1 switches to HLS even if a session manager was built; the HLS source
            // then leaves that manager unused.
            val securityDrm = MediaDrm(C.WIDEVINE_UUID)
            val securityLevel = securityDrm.getPropertyString("securityLevel")
            securityDrm.release()
            if (securityLevel != "L1") {
                initHls()
            }

            // When called after an error, a videoErrorCount of exactly 2 forces HLS for this
            // attempt, i.e. on the retry after the second error of the cycle.
            if (isFromError) {
                if (videoErrorCount == 2) {
                    initHls()
                } else if (videoErrorCount > 2) {
                    releasePlayer()
                    return
                }
            }

            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            val renderersFactory = DefaultRenderersFactory(playerView.context)
            val bandwidthMeter = DefaultBandwidthMeter.Builder(playerView.context).build()

            var adaptiveTrackSelectionFactory = ClassAdaptiveTrackSelection.Factory(bandwidthMeter)
            trackSelector = DefaultTrackSelector(playerView.context, adaptiveTrackSelectionFactory)
            trackSelectorParameters = trackSelector?.parameters

            // Prefers Russian audio and disables the TYPE_TEXT renderer, so subtitles stay off
            // until selectTrack enables them.
            trackSelector?.setParameters(
                trackSelectorParameters?.buildUpon()
                    ?.setPreferredAudioLanguage("ru")
                    ?.setRendererDisabled(TYPE_TEXT, true)
                    ?.build()!!
            )

            lastSeenTrackGroupArray = null

            player =
                    SimpleExoPlayer.Builder(playerView.context, renderersFactory)
                            .setTrackSelector(trackSelector!!)
                            .setLoadControl(DefaultLoadControl.Builder().build())
                            .build()
            if (player != null) {
                player!!.addListener(PlayerEventListener())
            }

            // startAutoPlay starts false and releasePlayer keeps it false, so a rebuilt player
            // waits for play() or a lifecycle hook.
            player?.playWhenReady = startAutoPlay
            player?.addAnalyticsListener(EventLogger(trackSelector))
            playerView.player = player

            // DebugTextViewHelper keeps debugTextView updated with player state until
            // releasePlayer stops it.
            debugViewHelper = DebugTextViewHelper(player!!, debugTextView)
            debugViewHelper!!.start()

            // Built from contentUri after any HLS switch above, so the URI's path decides between
            // DASH and HLS.
            mediaSource = buildMediaSource(this.contentUri, drmSessionManager)
            player?.addListener(object : ExoPlayer.Listener {

                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    Log.d(TAG, "onVideoSizeChanged: ${videoSize.width} x ${videoSize.height}")
                    this@Player.callback.onVideoSizeChanged(videoSize.width, videoSize.height,
                            videoSize.unappliedRotationDegrees, videoSize.pixelWidthHeightRatio)
                }
            })
        }
        // Runs on every call, including repeats with a live player; resetPosition true makes the
        // source start from its default position before prepare begins loading.
        player?.seekTo(startWindow, 0)
        player?.setMediaSource(mediaSource!!, true)
        player?.prepare()
    }

    private fun buildDrmSessionManagerV18(
        uuid: UUID,
        licenseUrl: String,
        keyRequestPropertiesArray: Array<String>?,
        multiSession: Boolean
    ): DefaultDrmSessionManager {
        val httpDataSourceFactory =
            buildHttpDataSourceFactory()
        val drmCallback = HttpMediaDrmCallback(
            licenseUrl,
            httpDataSourceFactory
        )
        // The array holds key/value pairs in order: ["A","1","B"] sets A=1 and ignores the
        // unpaired "B".
        keyRequestPropertiesArray?.let {
            var index = 0
            while (index < keyRequestPropertiesArray.size - 1) {
                drmCallback.setKeyRequestProperty(it[index], keyRequestPropertiesArray[index + 1])
                index += 2
            }
        }
        // Any earlier MediaDrm is released first, so this class holds at most one;
        // AppManagedProvider leaves its release to releaseMediaDrm.
        releaseMediaDrm()
        mediaDrm = FrameworkMediaDrm.newInstance(uuid)
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, ExoMediaDrm.AppManagedProvider(mediaDrm!!))
            .setMultiSession(multiSession)
            .build(drmCallback)
    }

    private fun clearStartPosition() {
        startAutoPlay = true
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    /**
     * Inserts contentId, sessionId and ticket into the license query verbatim, in that order, with
     * no URL encoding.
     */
    private fun getDrmLicenseUrl(contentId: String, sessionId: String, ticket: String): String
            = String.format("https://drm.vendor.example/Widevine/getlicense?AccountId=vendor&ContentId=%s&SessionId=%s&CrmId=vendor&Ticket=%s", contentId, sessionId, ticket)

    // Switches the content URI to the AES-encrypted HLS stream of the same title.
    private fun initHls() {
        // isHls is set before the rebuild. The new URI keeps the host, takes the path piece ending
        // before "/enc" and the manifest name between "audio/" and ".ism", and ends in .m3u8 with
        // a max_bitrate query of 4500000.
        isHls = true
        val serialPath = contentUri.toString().getSubstringBetween("vendor.example/", "/enc")
        val manifestName = contentUri.toString().getSubstringBetween("audio/", ".ism")
        contentUri = Uri.parse("https://" + contentUri.host + "/" + serialPath + "/enc/aes/fhd/hd_audio/" + manifestName + ".ism/.m3u8?max_bitrate=4500000")
    }

    /**
     * Set only by initializePlayer and initHls; reading it before the first initializePlayer
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentUri: Uri

    fun seekTo(millis: Long) {
        player?.seekTo(millis)
    }

    /**
     * Util.inferContentType picks the type from the URI path: a path ending in .m3u8 gives HLS and
     * one ending in .mpd gives DASH. Only DASH gets DRM, falling back to DRM_UNSUPPORTED when no
     * session manager exists, and any other type throws IllegalStateException. dataSourceFactory
     * must already be set by initializePlayer.
     */
    private fun buildMediaSource(uri: Uri, drmSessionManager: DefaultDrmSessionManager?): MediaSource {
        @C.ContentType val type = Util.inferContentType(uri, null)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory!!)
                .setManifestParser(FilteringManifestParser(DashManifestParser(), null))
                .setDrmSessionManagerProvider { drmSessionManager ?: DrmSessionManager.DRM_UNSUPPORTED }
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory!!)
                .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                .createMediaSource(MediaItem.fromUri(uri))
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Captures the track parameters and the resume position before releasing, since both read the
     * live player; releasing the MediaDrm and resetting isInitialized happen even with no player.
     */
    fun releasePlayer() {
        if (player != null) {
            updateTrackSelectorParameters()
            updateStartPosition()
            debugViewHelper?.stop()
            debugViewHelper = null
            player?.release()
            player = null
            mediaSource = null
            trackSelector = null
        }
        releaseMediaDrm()
		isInitialized = false
	}

    private fun releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm?.release()
            mediaDrm = null
        }
    }

    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector?.parameters
        }
    }

    /**
     * Called before release and on discontinuities in the error state. contentPosition is clamped,
     * so a negative value such as C.TIME_UNSET is stored as 0.
     */
    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = false
            startWindow = player?.currentWindowIndex ?: 0
            startPosition = max(0L, player?.contentPosition ?: 0L)
        }
	}

	/**
	 * The text group last requested or matched by selectTrack, or -1 after a failed language
	 * search; the blank-name fallbacks select track 0 of this group.
	 */
	var selectedTextGroupIndex = -1

    private fun showControls() {
    }

    private fun updateButtonVisibilities() {
        if (player == null) {
            return
        }

        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo ?: return

        for (i in 0 until mappedTrackInfo.rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(i)
            if (trackGroups.length != 0) {
                val button = Button(playerView.context)
                val label: Int = when (player?.getRendererType(i)) {
                    C.TRACK_TYPE_AUDIO -> R.string.exo_track_selection_title_audio
                    C.TRACK_TYPE_VIDEO -> R.string.exo_track_selection_title_video
                    C.TRACK_TYPE_TEXT -> R.string.exo_track_selection_title_text
                    else -> 0
                }

                if (label == 0) {
                    button.text = "0"
                } else {
                    button.setText(label)
                }
                button.tag = i
                button.setOnClickListener {
                    val currentInfo = trackSelector?.currentMappedTrackInfo
                    if (currentInfo != null) {
                        button.text
                        val rendererIndex = button.tag as Int
                        if (currentInfo.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
                            currentInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                        }
                    }
                }
            }
        }
    }


    /**
     * Only toggles playWhenReady; position and buffers are kept.
     */
    fun pause() {
        player?.playWhenReady = false
    }

    fun play() {
        player?.playWhenReady = true
    }

    /**
     * Used both for media requests and for Widevine license requests.
     */
    fun buildHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        val userAgent: String = Util.getUserAgent(playerView.context, USER_AGENT)
        return DefaultHttpDataSource.Factory().setUserAgent(userAgent)
	}

    /**
     * Shorthand with a blank saved name and a callback that ignores its arguments.
     */
    fun selectTrack(type: Int, groupIndex: Int, trackIndex: Int) {
        selectTrack(type, groupIndex, trackIndex, "") { _, _, _ -> }
    }

    fun selectTrack(
        type: Int,
        groupIndex: Int,
        trackIndex: Int,
        savedTrackName: String = "",
        needUpdateDbTrackCallback: (Int, Int, Int) -> Unit
    ) {
        // Records the requested text group before anything else, even when it is -1 and even if no
        // track info exists yet.
        if (type == TYPE_TEXT) {
            selectedTextGroupIndex = groupIndex
        }
        // Without mapped track info, the call changes nothing except selectedTextGroupIndex.
        val mappedTrackInfo = currentMappedTrackInfo ?: return

        val trackGroups = mappedTrackInfo.getTrackGroups(type)

        // All changes go into this builder and are committed with a single setParameters call, so
        // a path that returns before committing leaves the parameters as they were.
        val trackSelectorTemp = trackSelector?.buildUponParameters()

        // Either index being -1 means no explicit track: for text it turns subtitles off or
        // restores a group, and for any other type it pins the audio format now playing.
        val selectionOverride = if (groupIndex == -1 || trackIndex == -1) {
            null
        } else {
            if (type == TYPE_TEXT) {
                val tracks = currentMappedTrackInfo?.getTrackGroups(TYPE_TEXT)
                // A groupIndex at or past the text group count is a stale index, e.g. groupIndex 3
                // with 2 groups; the saved language then decides the track.
                if (groupIndex >= (tracks?.length ?: -1)) {
                    if (savedTrackName.isBlank()) {
                        // A blank saved name selects track 0 of the last text group, as the
                        // recorded group is past it.
                        val selectionOverrideTemp = DefaultTrackSelector.SelectionOverride(
                            (tracks?.length ?: 0) - 1, 0)
                        // Applied even when no text group exists; in that case only the renderer
                        // is enabled.
                        trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                        if (tracks != null && tracks.length > 0) {
                            trackSelectorTemp?.setSelectionOverride(TYPE_TEXT, tracks, selectionOverrideTemp)
                        }
                        trackSelectorTemp?.let { trackSelector?.setParameters(it) }
                        return
                    } else {
                        var selectionOverrideTemp: DefaultTrackSelector.SelectionOverride? = null
                        var gr = 0
                        var tr = 0
                        // Scans every text track. The last one whose language equals
                        // savedTrackName wins, and selectedTextGroupIndex records its group.
                        tracks!!.length.let { trackGroupsLength ->
                            for (i in 0 until trackGroupsLength) {
                                val group = tracks.get(i)
                                for (j in 0 until group.length) {
                                    val format = group.getFormat(j)

                                    if (savedTrackName == format.language) {
                                        selectionOverrideTemp =
                                            DefaultTrackSelector.SelectionOverride(i, j)
                                        selectedTextGroupIndex = i
                                        gr = i
                                        tr = j
                                    }
                                }
                            }
                        }

                        if (selectionOverrideTemp == null) {
                            trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, true)
                            selectedTextGroupIndex = -1
                        } else {
                            trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                            trackSelectorTemp?.setSelectionOverride(
                                TYPE_TEXT,
                                tracks,
                                selectionOverrideTemp
                            )
                            trackSelectorTemp?.let { trackSelector?.setParameters(it) }
                            // The callback receives TYPE_TEXT and the indices of the matched group
                            // and track.
                            needUpdateDbTrackCallback(type, gr, tr)
                        }

                        return
                    }

                } else {
                    // The requested track's language is checked against savedTrackName; a track
                    // with no language never equals it.
                    val textFormat = tracks?.get(groupIndex)?.getFormat(trackIndex)?.language

                    val isEquals = textFormat.equals(savedTrackName)

                    if (!isEquals) {
                        // selectedTextGroupIndex equals groupIndex here, since it was set at the
                        // top, so a blank name selects track 0 of the requested group: (1, 2)
                        // becomes (1, 0).
                        if (savedTrackName.isBlank()) {
                            val override = DefaultTrackSelector.SelectionOverride(
                                selectedTextGroupIndex, 0)
                            trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                            if (tracks != null) {
                                trackSelectorTemp?.setSelectionOverride(TYPE_TEXT, tracks, override)
                            }
                            trackSelectorTemp?.let { trackSelector?.setParameters(it) }
                            return
                        } else {
                            var selectionOverrideTemp: DefaultTrackSelector.SelectionOverride? = null
                            var gr = 0
                            var tr = 0
                            // The same last-match language scan as in the stale-index case above.
                            tracks!!.length.let { trackGroupsLength ->
                                for (i in 0 until trackGroupsLength) {
                                    val group = tracks.get(i)
                                    for (j in 0 until group.length) {
                                        val format = group.getFormat(j)

                                        if (savedTrackName == format.language) {
                                            selectionOverrideTemp =
                                                DefaultTrackSelector.SelectionOverride(i, j)
                                            selectedTextGroupIndex = i
                                            gr = i
                                            tr = j
                                        }
                                    }
                                }
                            }

                            if (selectionOverrideTemp == null) {
                                trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, true)
                                selectedTextGroupIndex = -1
                            } else {
                                trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                                trackSelectorTemp?.setSelectionOverride(
                                    TYPE_TEXT,
                                    tracks,
                                    selectionOverrideTemp
                                )
                                trackSelector?.setParameters(trackSelectorTemp!!)
                                needUpdateDbTrackCallback(type, gr, tr)
                            }
                            return
                        }
                    } else {
                        // The saved language matches, so the requested group and track are used as
                        // given.
                        DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
                    }
                }
            } else {
                // Audio, video and other types use the indices as given; audio is clamped below.
                DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex)
            }
        }
        if (type == TYPE_AUDIO && selectionOverride != null) {
            // An audio track index past the end of its group is clamped to the group's last track.
            // This changes the override's own tracks array before it is applied.
            if (trackGroups.get(selectionOverride.groupIndex).length - 1 < selectionOverride.tracks[0]) {
                selectionOverride.tracks[0] = trackGroups.get(selectionOverride.groupIndex).length - 1
            }
        }

        if (selectionOverride == null) {
            if (type == TYPE_TEXT) {
                val tracks = currentMappedTrackInfo?.getTrackGroups(TYPE_TEXT)

                if (groupIndex != -1) {
                    val textFormat = tracks?.get(groupIndex)?.getFormat(trackIndex)?.language

                    val isEquals = textFormat.equals(savedTrackName)

                    if (isEquals) {
                        val override = DefaultTrackSelector.SelectionOverride(selectedTextGroupIndex, 0)
                        trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                        if (tracks != null) {
                            trackSelectorTemp?.setSelectionOverride(TYPE_TEXT, tracks, override)
                        }
                    } else {
                        if (savedTrackName.isBlank()) {
                            val override = DefaultTrackSelector.SelectionOverride(selectedTextGroupIndex, 0)
                            trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
                            if (tracks != null) {
                                trackSelectorTemp?.setSelectionOverride(TYPE_TEXT, tracks, override)
                            }
                        } else {
                            // A saved language that differs from the requested track's language
                            // disables subtitles.
                            trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, true)
                        }
                    }

                } else {
                    // A text groupIndex of -1 turns subtitles off.
                    trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, true)
                }
            } else {
                // For any non-text type with an index of -1, this finds the audio track whose
                // format id equals the one playing; the last match wins, and no match gives (0,
                // 0). It then clears every renderer's overrides and pins audio to that track,
                // which also drops a video override, so isAuto becomes true.
                val tracks = mappedTrackInfo.getTrackGroups(TYPE_AUDIO)
                var gr = 0
                var tr = 0
                val curAudioFormatId = audioFormat?.id
                for (i in 0 until tracks.length) {
                    val group = tracks.get(i)
                    for (j in 0 until group.length) {
                        val formatId = group.getFormat(j).id
                        if (formatId == curAudioFormatId) {
                            gr = i
                            tr = j
                        }
                    }
                }
                trackSelectorTemp?.clearSelectionOverrides()
                val selectionOverrideLocal =
                    DefaultTrackSelector.SelectionOverride(gr, tr)
                trackSelectorTemp?.setSelectionOverride(TYPE_AUDIO, tracks, selectionOverrideLocal)
            }
        } else {
            if (type == TYPE_TEXT) {
                // An explicit text choice re-enables the renderer that initializePlayer disabled.
                trackSelectorTemp?.setRendererDisabled(TYPE_TEXT, false)
            }

            // trackGroups are those of renderer index type, fetched at the start.
            trackSelectorTemp?.setSelectionOverride(type, trackGroups, selectionOverride)
        }

        if (trackSelectorTemp != null) {
            trackSelector?.setParameters(trackSelectorTemp)
        }
    }

	private inner class PlayerEventListener : ExoPlayer.Listener {
        /**
         * Forwards only the buffering and ready states to the callback; idle and ended are not
         * reported.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                ExoPlayer.STATE_BUFFERING -> {
                    callback.onPlayerStateChanged(playWhenReady, playbackState)
                }
                else -> if (playbackState == ExoPlayer.STATE_READY) {
                    callback.onPlayerStateChanged(playWhenReady, playbackState)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // The player reports its own errors as ExoPlaybackException.
            val e = error as ExoPlaybackException
            // Trailer errors are not counted, not reported to the callback and not recorded in
            // Crashlytics.
            if (isTrailer) return
            Log.d(TAG, "onPlayerError: $e")

            // Errors 1 and 2 post onInitError after 100 ms on the current thread's looper; error 3
            // resets the count to 0 and calls onInitPlayError at once.
            videoErrorCount++

            if (videoErrorCount == 3) {
                videoErrorCount = 0
                callback.onInitPlayError()
            } else {
                Handler().postDelayed({
                    callback.onInitError(e)
                }, 100)
            }

            // Every non-trailer error is recorded, including the third.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        override fun onPositionDiscontinuity(reason: Int) {
            if (player?.playerError != null) {
                // Keep the resume position current while playback is in the error state.
                updateStartPosition()
            }
        }

        override fun onTracksChanged(tracks: Tracks) {
            val trackGroups = player?.currentTrackGroups ?: return
            // Compared by equals with the last array seen, so repeated events for the same groups
            // skip the block.
            if (trackGroups != lastSeenTrackGroupArray) {
                val mappedTrackInfo =
						trackSelector?.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                    mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                }
                lastSeenTrackGroupArray = trackGroups
            }
		}
    }

    /**
     * True when no override is set on the video renderer's current groups; false while track info
     * is not yet mapped.
     */
    val isAuto: Boolean
        get() {
            val mappedTrackInfo = currentMappedTrackInfo ?: return false
            val trackGroups = mappedTrackInfo.getTrackGroups(TYPE_VIDEO) ?: return false

            return parameters?.getSelectionOverride(TYPE_VIDEO, trackGroups) == null
	}

	/**
	 * Above API 23 the player follows onStart/onStop; at or below it, it follows onResume/onPause,
	 * so on any device only one pair acts.
	 */
	fun onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
            play()
        }
    }

    fun onResume() {
        // A missing player still gets playerView.onResume, while play() does nothing until
        // initializePlayer builds one.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView.onResume()
            play()
        }
    }

    fun onPause() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView.onPause()
            pause()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
            pause()
        }
    }

    /**
     * The TYPE_* values are renderer indices passed to getTrackGroups, setRendererDisabled and
     * setSelectionOverride, not C.TRACK_TYPE constants.
     */
    companion object {
        val TAG = "Player"

        const val TYPE_VIDEO = 0
        const val TYPE_AUDIO = 1
        const val TYPE_TEXT = 2
        const val TYPE_METADATA = 3

        const val RENDERER_COUNT = 4
	}
}
