/*
 * Plays one DASH stream in a view with no on-screen controls, filling the view and cropping the
 * video, and loops it by seeking to position 0 whenever playback ends. prepare must come first: it
 * stores the view, fixes the HLS quality and an SD size cap on the track selector, builds the
 * ExoPlayer and attaches the media source, and buildHttpDataSourceFactory depends on the view
 * stored there. The lifecycle methods split work by API level. Above API 23 (M), onStart resumes
 * and onStop pauses; at M and below, onResume and onPause do it. release frees the player and
 * drops both references, after which play and pause do nothing until prepare runs again.
 */
package ru.galbevo.smart.player.exo

import android.content.Context
import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.smart.player.exo.trackselector.ClassAdaptiveTrackSelection
import ru.galbevo.smart.player.exo.trackselector.HLSQuality
import timber.log.Timber

internal class CoubPlayer {
    private var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var trackSelector: DefaultTrackSelector? = null

    fun prepare(androidStream: Stream, playerView: StyledPlayerView) {
        var streamUrl = androidStream.url!!
        if (streamUrl.contains("http://")) {
            streamUrl = streamUrl.replace("http://", "https://")
        }
        Timber.d("preparePlayer was called: %s", streamUrl)
        this.playerView = playerView
        // These three view settings together keep the controller hidden so the view only shows the
        // picture.
        playerView.controllerAutoShow = false
        this.playerView?.controllerShowTimeoutMs = 0
        this.playerView?.useController = false
        val context: Context = playerView.context

        //setup track selector with a fixed HLS quality
        ClassAdaptiveTrackSelection.setHLSQuality(HLSQuality.QUALITY_480)

        // The bandwidth meter feeds the adaptive selection factory, and DefaultTrackSelector uses
        // that factory to create its adaptive selections.
        var bandwidthMeter: DefaultBandwidthMeter =
            DefaultBandwidthMeter.Builder(playerView.context).build()
        val factory: ClassAdaptiveTrackSelection.Factory =
            ClassAdaptiveTrackSelection.Factory(bandwidthMeter)
        var trackSelector = DefaultTrackSelector(context, factory)
        this.trackSelector = trackSelector
        // Parameters are immutable, so a rebuilt copy disables the renderer at index 2 and caps
        // video at standard definition, and it must be set back on the selector.
        val parametersCopy: DefaultTrackSelector.Parameters =
            trackSelector.parameters.buildUpon()
                .setRendererDisabled(2, true)
                .setMaxVideoSizeSd()
                .build()
        trackSelector.setParameters(parametersCopy)

        // The player is built with this selector so the parameters above apply; RESIZE_MODE_FILL
        // plus SCALE_TO_FIT_WITH_CROPPING stretch the view and crop the video into it.
        player = ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player?.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        playerView.player = player

        // buildHttpDataSourceFactory reads this.playerView, assigned above;
        // FilteringManifestParser with null stream keys returns the manifest unfiltered.
        val mediaSource: MediaSource = DashMediaSource.Factory(buildHttpDataSourceFactory())
            .setManifestParser(FilteringManifestParser(DashManifestParser(), null))
            .createMediaSource(MediaItem.fromUri(Uri.parse(streamUrl)))

        player?.setMediaSource(mediaSource)
        player?.prepare()

        // loop playback: restart from the beginning when the end is reached
        player?.addListener(object : Player.Listener {
            // On STATE_ENDED the seek to 0 restarts playback while playWhenReady stays unchanged,
            // which makes the clip loop.
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                if (playbackState == Player.STATE_ENDED) {
                    player?.seekTo(0)
                }
            }
        })
    }

    /**
     * The user agent comes from the view's context and USER_AGENT from Player.kt; with no stored
     * view, i.e. before prepare or after release, this throws NullPointerException.
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        playerView?.let { playerView ->
            val browserUserAgent = Util.getUserAgent(playerView.context, USER_AGENT)
            return DefaultHttpDataSource.Factory().setUserAgent(browserUserAgent)
        } ?: run {
            throw NullPointerException("playerView is null")
        }
    }

    /**
     * prepare rebuilds the player and reassigns the view, so the instance can be prepared again
     * after this.
     */
    fun release() {
        player?.release()
        player = null
        playerView = null
    }

    /**
     * Above API 23 playback follows onStart and onStop; older devices use onResume and onPause
     * instead.
     */
    fun onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onResume()
            play()
        }
    }

    /**
     * At or below M this is the resume point; newer devices also enter when no player exists, and
     * play then does nothing.
     */
    fun onResume() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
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

    /**
     * Mirrors onStart: above M pausing happens here, not in onPause.
     */
    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.onPause()
            pause()
        }
    }

    /**
     * setPlayWhenReady only requests playback; the player starts once it is ready.
     */
    fun play() {
        player?.setPlayWhenReady(true)
    }

    fun pause() {
        player?.setPlayWhenReady(false)
    }
}
