/*
 * Drives an ExoPlayer for one content URI, played as Widevine-protected DASH or, as a fallback, as
 * a rewritten HLS URL, and gives the caller track selection, position and format queries.
 * initializePlayer must run first. It stores the Callback, builds the DRM session manager, decides
 * whether to switch to HLS, then creates the track selector and player and prepares the media
 * source; most other methods return defaults or do nothing while player is null. Playback events
 * reach the Callback through two listeners, and videoErrorCount links onPlayerError with the next
 * initializePlayer call made with isFromError. releasePlayer saves selector parameters and the
 * resume window, frees the player and the MediaDrm, and clears isInitialized. selectTrack uses the
 * TYPE_ constants as renderer indices.
 */
package ru.galbevo.smart.player.exo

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
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.Tracks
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
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.SelectionOverride
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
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
import ru.galbevo.common.util.getSubstringBetween
import ru.galbevo.smart.player.exo.trackselector.ClassAdaptiveTrackSelection

/**
 * Product token passed to Util.getUserAgent by buildHttpDataSourceFactory here and in CoubPlayer.
 */
val USER_AGENT = "GalbeVo"
private const val LAURL =
    "https://drm.example/Widevine/getlicense?AccountId=ACCOUNT_ID&ContentId=%s&SessionId=%s&CrmId=CRM_ID&Ticket=%s"

/**
 * The view and debug text view stay fixed for the object's life, while the ExoPlayer inside can be
 * released and built again through initializePlayer.
 */
class Player(
    private val playerView: StyledPlayerView,
    private val debugTextView: TextView
) {

    /**
     * Assigned by initializePlayer only when no player exists, then possibly rewritten by initHls;
     * reading it before the first assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var contentUri: Uri
    /**
     * Replaced on every initializePlayer call; the listeners read it at event time, so the newest
     * callback receives events.
     */
    private lateinit var callback: Callback

    /**
     * When true, onPlayerError returns at once, so trailer errors are neither counted, reported
     * nor logged.
     */
    private var isTrailer: Boolean = false

    private var player: ExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Identity of the last track group array handled by onTracksChanged; reset to null for each
     * new player so its first tracks are treated as new.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null

    private var dataSourceFactory: DataSource.Factory? = null
    private var mediaSource: MediaSource? = null

    /**
     * Resume state that updateStartPosition fills during release; initializePlayer seeks to
     * startWindow at position 0 and uses startAutoPlay as the new player's playWhenReady.
     */
    private var startWindow = 0
    private var startPosition = 0L
    private var startAutoPlay = false
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null

    /**
     * Set at the start of initializePlayer and cleared by releasePlayer, including on the
     * early-return paths that call it.
     */
    var isInitialized: Boolean = false
    /**
     * Only initHls sets this, and only to true; callers can read it but not write it.
     */
    var isHls: Boolean = false
        private set

    /**
     * Text group last requested through selectTrack, or C.INDEX_UNSET (-1) when a saved language
     * found no match; starts at -1.
     */
    var selectedTextGroupIndex = -1

    private var debugViewHelper: DebugTextViewHelper? = null
    /**
     * Only one FrameworkMediaDrm is held; buildDrmSessionManagerV18 releases the previous one
     * before creating another.
     */
    private var mediaDrm: FrameworkMediaDrm? = null

    /**
     * Counts playback errors across re-initialisations; onPlayerError resets it to 0 on the third,
     * and initializePlayer reads it when isFromError is true.
     */
    private var videoErrorCount: Int = 0

    /**
     * The controller is switched off so the view renders video only.
     */
    init {
        playerView.controllerAutoShow = false
        playerView.controllerShowTimeoutMs = 0
        playerView.useController = false
    }

    /**
     * Above API 23, playback resumes here and pauses in onStop.
     */
    fun onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
            play()
        }
    }

    /**
     * At or below M this is the resume point; newer devices also enter when no player exists, and
     * play then does nothing.
     */
    fun onResume() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView.onResume()
            play()
        }
    }

    /**
     * Only at or below M; newer devices pause in onStop.
     */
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
     * Every call records the callback and trailer flag, but a full build happens only when player
     * is null; otherwise the existing player is sought back and re-prepared with the stored
     * mediaSource. Order matters: contentUri must be set before initHls rewrites it, and the DRM
     * manager is built before the HLS decision, so an HLS source simply ignores it.
     */
    fun initializePlayer(
        isTrailer: Boolean,
        contentUri: String,
        contentId: String,
        sessionId: String,
        ticket: String,
        isFromError: Boolean,
        callback: Callback
    ) {
        isInitialized = true
        this.callback = callback
        this.isTrailer = isTrailer

        if (player == null) {
            this.contentUri = Uri.parse(contentUri)
            // Stored for buildMediaSource, which requires it non-null.
            dataSourceFactory = buildHttpDataSourceFactory()

            // contentId, sessionId and ticket fill the URL's slots in that order.
            val drmLicenseUrl = getDrmLicenseUrl(contentId, sessionId, ticket)
            var drmSessionManager: DefaultDrmSessionManager? = null
            // JELLY_BEAN_MR2 is API 18; if the Widevine UUID is not resolved or the scheme is
            // unsupported, initHls switches to HLS instead of failing.
            if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    val drmSchemeUuid: UUID? = Util.getDrmUuid("widevine")
                    if (drmSchemeUuid != null) {
                        drmSessionManager = buildDrmSessionManagerV18(
                            drmSchemeUuid, drmLicenseUrl, null, false
                        )
                    } else initHls()
                } catch (e: UnsupportedDrmException) {
                    initHls()
                }
            }
            // A separate MediaDrm is opened only to read securityLevel and is released at once;
            // this check runs whichever branch was taken above.
            val widevineDrm = MediaDrm(C.WIDEVINE_UUID)

            // Any value other than exactly "L1", including null, leads to initHls below.
            val securityLevelProperty = widevineDrm.getPropertyString("securityLevel")
            widevineDrm.release()

            // Devices without hardware-backed Widevine fall back to HLS
            if (securityLevelProperty != "L1") {
                initHls()
            }

            // On a retry after an error, a count of exactly 2 switches to HLS, and a count above 2
            // releases and returns without building a player; e.g. after two errors the third
            // attempt uses HLS.
            if (isFromError) {
                if (videoErrorCount == 2)
                    initHls()
                else if (videoErrorCount > 2) {
                    releasePlayer()
                    return
                }
            }

            // Both objects use the view's context; the bandwidth meter drives
            // ClassAdaptiveTrackSelection's choices.
            val renderersFactory = DefaultRenderersFactory(playerView.context)
            val bandwidthMeter = DefaultBandwidthMeter.Builder(playerView.context).build()

            val adaptiveTrackSelectionFactory = ClassAdaptiveTrackSelection.Factory(bandwidthMeter)

            trackSelector = DefaultTrackSelector(
                playerView.context,
                adaptiveTrackSelectionFactory
            )

            // The selector's defaults are kept before being replaced with Russian as the preferred
            // audio language and the TYPE_TEXT renderer disabled, so subtitles stay off until
            // selectTrack enables them.
            trackSelectorParameters = trackSelector?.parameters

            trackSelector?.setParameters(
                trackSelectorParameters!!.buildUpon().setPreferredAudioLanguage("ru")
                    .setRendererDisabled(TYPE_TEXT, true).build()
            )

            lastSeenTrackGroupArray = null


            player = ExoPlayer.Builder(playerView.context)
                .setRenderersFactory(renderersFactory)
                .setTrackSelector(trackSelector!!)
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .build()
                )
                .build()

            // Added before playWhenReady is set and before preparation, so the callback sees state
            // changes from the start.
            player?.addListener(PlayerEventListener())

            // startAutoPlay is false unless clearStartPosition ran, and updateStartPosition sets
            // it to false on each release.
            player?.playWhenReady = startAutoPlay

            player?.addAnalyticsListener(EventLogger(trackSelector))

            playerView.player = player
            // Writes playback details into debugTextView until releasePlayer stops it.
            debugViewHelper = DebugTextViewHelper(player!!, debugTextView)
            debugViewHelper?.start()

            // A URI that is neither DASH nor HLS yields null; the player is then released, which
            // also drops the listeners attached above.
            mediaSource = buildMediaSource(
                uri = this.contentUri,
                drmSessionManager = drmSessionManager
            )

            if (mediaSource == null) {
                releasePlayer()
                return
            }

            // Forwards every size change with rotation and pixel aspect ratio so the caller can
            // size its view.
            player?.addListener(object : com.google.android.exoplayer2.Player.Listener {

                override fun onVideoSizeChanged(videoSize: VideoSize) {

                    val videoWidth = videoSize.width
                    val videoHeight = videoSize.height
                    val unappliedRotationDegrees = videoSize.unappliedRotationDegrees
                    val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio
                    Log.d(TAG, "onVideoSizeChanged: $videoWidth x $videoHeight")

                    this@Player.callback.onVideoSizeChanged(
                        videoWidth,
                        videoHeight,
                        unappliedRotationDegrees,
                        pixelWidthHeightRatio
                    )
                }

            })
        }

        // Also reached when a player already exists. startWindow is 0 unless a release saved
        // another index, and the position is 0, not startPosition.
        player?.seekTo(startWindow, 0)
        player?.setMediaSource(mediaSource!!)
        player?.prepare()

    }

    /**
     * The type comes from the URI alone (no extension override): a path ending in .mpd gives DASH
     * and one ending in .m3u8 gives HLS. DASH requires a non-null drmSessionManager when the
     * source asks the provider for it; HLS does not use DRM here.
     */
    private fun buildMediaSource(
        uri: Uri,
        drmSessionManager: DefaultDrmSessionManager?
    ): MediaSource? {
        val type = Util.inferContentType(uri, null)

        return when (type) {
            C.TYPE_DASH -> {
                DashMediaSource.Factory(dataSourceFactory!!)
                    .setManifestParser(
                        FilteringManifestParser(DashManifestParser(), null)
                    )
                    .setDrmSessionManagerProvider { drmSessionManager!! }
                    .createMediaSource(MediaItem.fromUri(uri))
            }

            C.TYPE_HLS -> {
                HlsMediaSource.Factory(
                    dataSourceFactory!!
                ).setPlaylistParserFactory(
                    DefaultHlsPlaylistParserFactory()
                ).createMediaSource(
                    MediaItem.fromUri(uri)
                )
            }

            else -> {
                null
            }
        }
    }

    private fun showControls() {
    }

    /**
     * Values are inserted as given by String.format, with no URL encoding.
     */
    private fun getDrmLicenseUrl(
        contentId: String,
        sessionId: String,
        ticket: String
    ): String {
        return String.format(
            "https://irdeto.streamco.example/Widevine/getlicense?AccountId=streamco&ContentId=%s&SessionId=%s&CrmId=streamco&Ticket=%s",
            contentId, sessionId, ticket
        )
    }

    /**
     * keyRequestPropertiesArray holds alternating name and value entries; stepping by 2 up to size
     * - 1 ignores an odd trailing name, e.g. [a, 1, b] sets only a=1. The session manager uses an
     * app-managed FrameworkMediaDrm held in mediaDrm so releaseMediaDrm can free it.
     */
    private fun buildDrmSessionManagerV18(
        uuid: UUID,
        licenseUrl: String,
        keyRequestPropertiesArray: Array<String>?,
        multiSession: Boolean
    ):
            DefaultDrmSessionManager {
        // License requests use the same user-agent HTTP factory as media requests.
        val drmCallback = HttpMediaDrmCallback(licenseUrl, buildHttpDataSourceFactory())

        if (keyRequestPropertiesArray != null) {
            for (i in 0 until keyRequestPropertiesArray.size - 1 step 2) {
                drmCallback
                    .setKeyRequestProperty(keyRequestPropertiesArray[i], keyRequestPropertiesArray[i + 1])
            }
        }
        // Releases the previous MediaDrm first so only one instance is open at a time.
        releaseMediaDrm()
        mediaDrm = FrameworkMediaDrm.newInstance(uuid)
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(uuid, ExoMediaDrm.AppManagedProvider(mediaDrm!!))
            .setMultiSession(multiSession)
            .build(drmCallback)
    }

    fun buildHttpDataSourceFactory(): DefaultHttpDataSource.Factory {
        val userAgent = Util.getUserAgent(playerView.context, USER_AGENT)

        return DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)

    }

    /**
     * Marks the session as HLS and rewrites contentUri; buildMediaSource then infers HLS from the
     * new .m3u8 path.
     */
    private fun initHls() {
        isHls = true
        contentUri = Uri.parse(
            contentUri.toString()
                .convertDashToHls()
        )
    }

    /**
     * Builds the HLS URL from the text getSubstringBetween returns between "streamco.example/" and
     * "/enc" and between "audio/" and ".ism", joined with fixed path parts and a max_bitrate of
     * 4500000.
     */
    private fun String.convertDashToHls(): String {
        return "https://strm.streamco.example/" +
                getSubstringBetween("streamco.example/", "/enc") +
                "/enc/aes/fhd/hd_audio/" +
                getSubstringBetween("audio/", ".ism") +
                ".ism/.m3u8?max_bitrate=4500000"
    }

    /**
     * Saves selector parameters and resume position before freeing the player so a later
     * initializePlayer can continue from startWindow. Any Throwable is caught and ignored, which
     * skips the remaining steps in the try block.
     */
    fun releasePlayer() {
        try {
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

            // Runs even without a player, e.g. after the isFromError early return, when the DRM
            // session manager already created a MediaDrm.
            releaseMediaDrm()
            isInitialized = false
        } catch (e: Throwable) {
        }

    }

    private fun releaseMediaDrm() {
        if (mediaDrm != null) {
            mediaDrm?.release()
            mediaDrm = null
        }
    }

    /**
     * For each renderer that has track groups, creates a Button labelled with the ExoPlayer UI
     * string for its renderer type, or "0" for other types, and tagged with the renderer index.
     */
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
                    C.TRACK_TYPE_AUDIO -> {
                        R.string.exo_track_selection_title_audio
                    }
                    C.TRACK_TYPE_VIDEO -> {
                        R.string.exo_track_selection_title_video
                    }
                    C.TRACK_TYPE_TEXT -> {
                        R.string.exo_track_selection_title_text
                    }
                    else -> {
                        0
                    }
                }
                if (label != 0) {
                    button.setText(label)
                } else {
                    button.setText("0")
                }
                button.tag = i
                button.setOnClickListener {
                    val currentTrackInfo = trackSelector?.currentMappedTrackInfo
                    if (currentTrackInfo != null) {

                        val nameButton = button.text

                        // The tag holds the renderer index set when the button was created.
                        val tag = button.tag as Int

                        when (currentTrackInfo.getRendererType((tag))) {
                            C.TRACK_TYPE_AUDIO -> {
                                currentTrackInfo.getTypeSupport((C.TRACK_TYPE_VIDEO))
                            }
                            C.TRACK_TYPE_VIDEO -> {

                            }
                            C.TRACK_TYPE_TEXT -> {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the current parameters so they outlive the selector, which releasePlayer clears right
     * after.
     */
    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector?.parameters
        }
    }

    /**
     * The position is clamped to at least 0, and autoplay is turned off so a rebuilt player does
     * not start by itself.
     */
    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = false
            startWindow = player?.currentWindowIndex ?: 0
            startPosition = Math.max(0L, player?.contentPosition ?: 0L)
        }
    }

    /**
     * Marks that no position is saved, using C.INDEX_UNSET and C.TIME_UNSET, with autoplay on.
     */
    private fun clearStartPosition() {
        startAutoPlay = true
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    /**
     * Format of the currently selected video track, or null without a player.
     */
    fun getVideoFormat(): Format? {
        return player?.videoFormat
    }

    fun getAudioFormat(): Format? {
        return player?.audioFormat
    }

    fun getCurrent() {
        player?.currentTrackGroups
    }

    fun getCurrentMappedTrackInfo(): MappingTrackSelector.MappedTrackInfo? {
        return trackSelector?.currentMappedTrackInfo
    }

    /**
     * Overload with no saved name and a callback that does nothing.
     */
    fun selectTrack(type: Int, groupIndex: Int, trackIndex: Int) {
        selectTrack(type, groupIndex, trackIndex, "") { _, _, _ ->
        }
    }

    /**
     * type serves both as the renderer index and as a TYPE_ constant. If either index is
     * C.INDEX_UNSET there is no explicit override; non-text types otherwise get exactly the given
     * indices. For text, savedTrackName decides the outcome. needUpdateDbTrackCallback runs only
     * when a language search finds a match, and it receives the indices that were found.
     */
    fun selectTrack(
        type: Int,
        groupIndex: Int,
        trackIndex: Int,
        savedTrackName: String = "",
        needUpdateDbTrackCallback: (type: Int, groupIndex: Int, trackIndex: Int) -> Unit
    ) {
        // Stored before the mapped-info check, so it changes even when the method returns because
        // nothing is mapped yet.
        if (type == TYPE_TEXT) {
            selectedTextGroupIndex = groupIndex
        }
        val mappedTrackInfo =
            getCurrentMappedTrackInfo() ?: return
        val trackGroups = mappedTrackInfo.getTrackGroups(type)
        // builder is null only without a trackSelector, and then no parameter change is applied
        // anywhere below.
        val builder = trackSelector?.buildUponParameters()
        val override =
            if (groupIndex == C.INDEX_UNSET ||
                trackIndex == C.INDEX_UNSET
            )
                null
            else {
                if (type == TYPE_TEXT) {
                    val textTrackGroups =
                        getCurrentMappedTrackInfo()?.getTrackGroups(type)
                    // Cases are checked in order: a group index at or past the group count; the
                    // requested track's language equal to savedTrackName (case-sensitive); a blank
                    // savedTrackName; otherwise a search by language. Only the second case falls
                    // through to the shared code below.
                    when {
                        (groupIndex >= (textTrackGroups?.length ?: -1))
                        -> {
                            // Example: with 3 text groups and groupIndex 5 and no saved name,
                            // group 2, track 0 is selected.
                            if (savedTrackName.isBlank()) {
                                // A group past the last text group is clamped to the last one.
                                val selectionOverride =
                                    SelectionOverride(
                                        (textTrackGroups?.length ?: 0) - 1,
                                        0
                                    )
                                builder?.setRendererDisabled(type, false)
                                if (textTrackGroups != null && textTrackGroups.length > 0) {
                                    builder?.setSelectionOverride(
                                        type,
                                        textTrackGroups,
                                        selectionOverride
                                    )
                                }
                                if (builder != null) {
                                    trackSelector?.setParameters(builder)
                                }
                                return
                            } else {
                                // Every group and track is scanned for a language equal to
                                // savedTrackName, and the last match wins because the loop never
                                // stops early. A match enables text, applies the override and
                                // reports the found indices through the callback.
                                var selectionIndexGroup = 0
                                var selectionIndexInGroup = 0
                                var selectionOverride: SelectionOverride? = null
                                for (groupElement in 0 until textTrackGroups!!.length) {
                                    val group = textTrackGroups[groupElement]
                                    for (trackElement in 0 until group.length) {
                                        val format = group.getFormat(trackElement)
                                        if (savedTrackName == format.language) {
                                            selectionOverride = SelectionOverride(
                                                groupElement, trackElement
                                            )
                                            selectedTextGroupIndex = groupElement
                                            selectionIndexInGroup = trackElement
                                            selectionIndexGroup = groupElement
                                        }
                                    }
                                }
                                if (selectionOverride == null) {
                                    builder?.setRendererDisabled(type, true)
                                    selectedTextGroupIndex = C.INDEX_UNSET
                                } else {
                                    builder?.setRendererDisabled(type, false)
                                    builder?.setSelectionOverride(
                                        type,
                                        textTrackGroups,
                                        selectionOverride
                                    )
                                    if (builder != null) {
                                        trackSelector?.setParameters(builder)
                                    }
                                    needUpdateDbTrackCallback(
                                        type,
                                        selectionIndexGroup,
                                        selectionIndexInGroup
                                    )
                                }
                                return

                            }
                        }
                        (
                                textTrackGroups?.get(groupIndex)?.getFormat(trackIndex)?.language.equals(
                                    savedTrackName, false
                                )
                                ) -> {
                            // The requested indices already carry the saved language, so they
                            // become the override applied by the shared code below.
                            SelectionOverride(
                                groupIndex,
                                trackIndex
                            )
                        }
                        // selectedTextGroupIndex was set to groupIndex on entry, so this selects
                        // track 0 of the requested group.
                        savedTrackName.isBlank() -> {
                            val selectionOverride =
                                SelectionOverride(
                                    selectedTextGroupIndex,
                                    0
                                )
                            builder?.setRendererDisabled(type, false)
                            if (textTrackGroups != null) {
                                builder?.setSelectionOverride(
                                    type,
                                    textTrackGroups,
                                    selectionOverride
                                )
                            }
                            if (builder != null) {
                                trackSelector?.setParameters(builder)
                            }
                            return
                        }
                        else -> {
                            // Same search as the out-of-range case, but reached when the requested
                            // track's language differs from a non-blank savedTrackName.
                            var selectionIndexGroup = 0
                            var selectionIndexInGroup = 0
                            var selectionOverride: SelectionOverride? = null
                            for (groupElement in 0 until textTrackGroups!!.length) {
                                val group = textTrackGroups[groupElement]
                                for (trackElement in 0 until group.length) {
                                    val format = group.getFormat(trackElement)
                                    if (savedTrackName == format.language) {
                                        selectionOverride = SelectionOverride(
                                            groupElement, trackElement
                                        )
                                        selectedTextGroupIndex = groupElement
                                        selectionIndexInGroup = trackElement
                                        selectionIndexGroup = groupElement
                                    }
                                }
                            }
                            if (selectionOverride == null) {
                                builder?.setRendererDisabled(type, true)
                                selectedTextGroupIndex = C.INDEX_UNSET
                            } else {
                                builder?.setRendererDisabled(type, false)
                                builder?.setSelectionOverride(
                                    type,
                                    textTrackGroups,
                                    selectionOverride
                                )
                                trackSelector?.setParameters(builder!!)
                                needUpdateDbTrackCallback(
                                    type,
                                    selectionIndexGroup,
                                    selectionIndexInGroup
                                )
                            }
                            return
                        }
                    }
                } else {
                    // Non-text types use the indices as given.
                    SelectionOverride(groupIndex, trackIndex)
                }
            }

        // An audio track index past the end of its group is clamped to the group's last track.
        if (type == TYPE_AUDIO &&
            override != null &&
            trackGroups[override.groupIndex].length - 1 < override.tracks[0]
        ) {
            // Example: a group of 2 tracks with requested track 5 gives tracks[0] = 1, changed in
            // place on the override's own array.
            override.tracks[0] = trackGroups[override.groupIndex].length - 1
        }

        // A null override means an index was C.INDEX_UNSET. For text, an unset group disables
        // subtitles, a matching or blank name selects track 0 of selectedTextGroupIndex, and a
        // non-blank mismatched name disables text.
        if (override == null) {
            if (type == TYPE_TEXT) {
                val textTrackGroups = getCurrentMappedTrackInfo()?.getTrackGroups(type)
                when {
                    groupIndex == C.INDEX_UNSET -> {
                        builder?.setRendererDisabled(type, true)
                    }
                    textTrackGroups?.get(groupIndex)?.getFormat(trackIndex)
                        ?.language.equals(savedTrackName, false) -> {
                        val selectionOverride =
                            SelectionOverride(
                                selectedTextGroupIndex,
                                0
                            )
                        builder?.setRendererDisabled(type, false)
                        if (textTrackGroups != null) {
                            builder?.setSelectionOverride(
                                type,
                                textTrackGroups,
                                selectionOverride
                            )
                        }
                    }
                    savedTrackName.isNotBlank() -> {
                        builder?.setRendererDisabled(type, true)
                    }
                    else -> {
                        val selectionOverride =
                            SelectionOverride(
                                selectedTextGroupIndex,
                                0
                            )
                        builder?.setRendererDisabled(type, false)
                        if (textTrackGroups != null) {
                            builder?.setSelectionOverride(
                                type,
                                textTrackGroups,
                                selectionOverride
                            )
                        }
                    }
                }
            } else {
                // Re-select the audio track that is currently playing
                val groups = mappedTrackInfo.getTrackGroups(TYPE_AUDIO)
                // Defaults to group 0, track 0 when no format id matches, including when no audio
                // is playing; the last match wins. This branch always writes the audio override,
                // whatever type was passed.
                var audioGroupIndex = 0
                var audioTrackIndex = 0

                val audioFormat: Format? = getAudioFormat()

                for (i in 0 until groups.length) {
                    val group = groups[i]
                    for (j in 0 until group.length) {
                        val format = group.getFormat(j)
                        if (format.id == audioFormat?.id) {
                            audioGroupIndex = i
                            audioTrackIndex = j
                        }
                    }
                }

                // Overrides on all renderers are cleared first, so an earlier video choice goes
                // back to adaptive, as isAuto reports, before audio is pinned again.
                builder?.clearSelectionOverrides()

                val selectionOverride =
                    SelectionOverride(
                        audioGroupIndex,
                        audioTrackIndex
                    )

                builder?.setSelectionOverride(
                    TYPE_AUDIO,
                    groups, selectionOverride
                )
            }
        } else {
            // Text is re-enabled because initializePlayer starts with the text renderer disabled.
            if (type == TYPE_TEXT) {
                builder?.setRendererDisabled(type, false)
            }
            builder?.setSelectionOverride(type, trackGroups,
                override
            )
        }
        // Every path that does not return early applies its changes here in a single setParameters
        // call.
        if (builder != null) {
            trackSelector?.setParameters(builder)
        }
    }

    fun getParameters(): DefaultTrackSelector.Parameters? {
        return trackSelector?.parameters
    }

    /**
     * These getters return 0 without a player; ExoPlayer reports duration as C.TIME_UNSET while it
     * is unknown.
     */
    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    fun getBufferedPercentage(): Int {
        return player?.bufferedPercentage ?: 0
    }

    fun getDuration(): Long {
        return player?.duration ?: 0
    }

    fun seekTo(millis: Long) {
        player?.seekTo(millis)
    }

    /**
     * Adaptive means there is no override on the video renderer; it is false while nothing is
     * mapped yet.
     */
    fun isAuto(): Boolean {
        return getCurrentMappedTrackInfo()?.let {
            val track = it.getTrackGroups(TYPE_VIDEO) ?: return false
            getParameters()?.getSelectionOverride(
                TYPE_VIDEO, track
            ) == null
        } ?: false
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun pause() {
        player?.playWhenReady = false
    }

    /**
     * Reports the play request, not actual progress, so it stays true while buffering.
     */
    fun isPlaying(): Boolean {
        return player?.playWhenReady ?: false
    }

    private inner class PlayerEventListener : com.google.android.exoplayer2.Player.Listener {

        // Player.Listener implementation.

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Only buffering and ready states reach the callback; idle and ended are not
            // forwarded.
            when (playbackState) {
                com.google.android.exoplayer2.Player.STATE_BUFFERING -> {
                    callback.onPlayerStateChanged(
                        playWhenReady,
                        playbackState
                    )
                }
                com.google.android.exoplayer2.Player.STATE_READY -> {
                    callback.onPlayerStateChanged(
                        playWhenReady,
                        playbackState
                    )
                }
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            if (player?.playerError != null) {
                // A discontinuity while in the error state updates the resume position.
                updateStartPosition()
            }
        }

        /**
         * Trailer errors are ignored entirely. Errors 1 and 2 post onInitError 100 ms later
         * through a Handler on the current thread's Looper, and the third resets the counter and
         * calls onInitPlayError at once. Example: three failures in a row give onInitError,
         * onInitError, onInitPlayError; each counted error is also recorded in Crashlytics.
         */
        override fun onPlayerError(e: PlaybackException) {
            if (isTrailer) return

            Log.d(TAG, "onPlayerError: $e")

            videoErrorCount++

            if (videoErrorCount == 3) {
                videoErrorCount = 0
                callback.onInitPlayError()
            } else {
                val mainHandler = Handler()
                mainHandler.postDelayed(
                    {
                        callback.onInitError(e)
                    }, 100
                )
            }

            FirebaseCrashlytics.getInstance().recordException(e)
        }

        /**
         * Groups are compared by identity, so only a new array object updates
         * lastSeenTrackGroupArray.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val trackGroups = player?.currentTrackGroups

            if (trackGroups !== lastSeenTrackGroupArray) {
                val mappedTrackInfo =
                    trackSelector?.currentMappedTrackInfo
                if (mappedTrackInfo != null) {
                    val textDisabled =
                        mappedTrackInfo.getTypeSupport(TYPE_TEXT)
                    val audioSupported =
                        mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                }

                lastSeenTrackGroupArray = trackGroups

            }

        }

        override fun onPlayerErrorChanged(
            error: PlaybackException?
        ) {
        }
    }

    /**
     * onVideoSizeChanged and onPlayerStateChanged come straight from the ExoPlayer listeners,
     * onInitError after a 100 ms delay, and onInitPlayError on the third counted error.
     */
    interface Callback {
        fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        )

        fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        )

        fun onInitError(e: PlaybackException)

        fun onWrongSerialForHlsError()

        fun onInitPlayError()
    }

    companion object {
        /**
         * The TYPE_ values serve as renderer indices, not as C.TRACK_TYPE_ values, in selectTrack,
         * isAuto and the initial text disable.
         */
        const val RENDERER_COUNT = 4
        const val TYPE_VIDEO = 0
        const val TYPE_AUDIO = 1
        const val TYPE_TEXT = 2
        const val TYPE_METADATA = 3

        val TAG = "Player"
    }
}
