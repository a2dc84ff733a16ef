/*
 * Plays a DASH stream in a PlayerView as a cropped, looping clip with no on-screen controls.
 * prepare builds the track selector, the player and the media source, and attaches the player to
 * the view. The lifecycle hooks and play/pause then only toggle playWhenReady. release drops the
 * player, so play and pause do nothing until prepare runs again. The user agent comes from
 * USER_AGENT, declared in Player.kt of the same package.
 */
package ru.galbevo.cinema.player.exo

import android.net.Uri
import android.os.Build

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.FilteringManifestParser
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.smart.player.exo.trackselector.ClassAdaptiveTrackSelection
import ru.galbevo.smart.player.exo.trackselector.HLSQuality

import timber.log.Timber

class CoubPlayer(private val playerView: PlayerView) {
    private var player: SimpleExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null

    /**
     * Turns the built-in controller off so it is never shown.
     */
    init {
        playerView.controllerAutoShow = false
        playerView.controllerShowTimeoutMs = 0
        playerView.useController = false
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(playerView.context, USER_AGENT))
    }

    /**
     * At or below API 23 (M), playback follows onResume/onPause; above it, playback follows
     * onStart/onStop, so on any device only one pair of hooks acts.
     */
    fun onPause() {
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView.onPause()
            pause()
        }
    }

    fun onResume() {
        // A null player still gets playerView.onResume, but play() does nothing until prepare has
        // built one.
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            playerView.onResume()
            play()
        }
    }

    fun onStart() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onResume()
            play()
        }
    }

    fun onStop() {
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView.onPause()
            pause()
        }
    }

    fun pause() {
        player?.playWhenReady = false
    }

    fun play() {
        player?.playWhenReady = true
    }

    fun prepare(androidStream: Stream) {
        val url = androidStream.url.replace("http://", "https://")
        Timber.d("preparePlayer was called: %s", url)
        val context = playerView.context
        ClassAdaptiveTrackSelection.setHLSQuality(HLSQuality.QUALITY_480)

        val bandwidthMeter = DefaultBandwidthMeter.Builder(playerView.context).build()
        trackSelector = DefaultTrackSelector(context, ClassAdaptiveTrackSelection.Factory(bandwidthMeter))
        var parameters = trackSelector?.parameters
        // Renderer index 2, the index Player calls TYPE_TEXT, is disabled, and video is capped at
        // the SD limit, below 720p.
        parameters = parameters?.buildUpon()
                ?.setRendererDisabled(2, true)
                ?.setMaxVideoSizeSd()
                ?.build()
        trackSelector?.parameters = parameters!!

        player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector!!).build()
        // FILL stretches the view to its bounds, and the player scales video to fill it, cropping
        // what overflows.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        playerView.player = player

        val sourceFactory = DashMediaSource.Factory(buildHttpDataSourceFactory())
        val parser = DashManifestParser()
        // With null stream keys, the parser returns the manifest unfiltered.
        val filteringManifestParser =
                FilteringManifestParser<DashManifest>(
                        parser,
                        null)
        val mediaSource = sourceFactory
                .setManifestParser(filteringManifestParser)
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        player?.setMediaSource(mediaSource)
        player?.prepare()

        player?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
            }

            // Loop playback: rewind to the start once the clip has ended
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // seekTo(0) leaves playWhenReady unchanged, so a clip that ended while playing
                // starts again at once.
                if (playbackState == Player.STATE_ENDED) {
                    player?.seekTo(0)
                }
            }
        })
    }

    fun release() {
        // Clearing the field makes later play/pause calls no-ops; the trackSelector is kept until
        // the next prepare replaces it.
        player?.release()
        player = null
    }

}
