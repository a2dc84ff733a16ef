/*
 * Plays IMA ad media on its own ExoPlayer and reports its progress to the SDK through the
 * VideoAdPlayer from getVideoAdPlayer(). loadAd records the ad in currentAd and prepares its URI,
 * playAd starts it, pauseAd and stopAd halt it, and release frees the player. adPlayer() builds
 * the player lazily and keeps it until release. The player's listener forwards buffering, ready,
 * ended and error events to each registered callback, but only while currentAd is set.
 */
package ru.galbevo.tablet.ui.player.fragment.vast

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * The ad layer over the content player: a player view for the ad video and, above it, the
 * container the IMA SDK draws its ad UI into. getVideoAdPlayer() hands the SDK a VideoAdPlayer
 * that plays the ad media on its own player and reports back through the SDK's callbacks.
 */
class VideoPlayerWithAdPlayback(context: Context) : FrameLayout(context) {

    private val adPlayerView = PlayerView(context).apply { useController = false }
    private val adUiContainer = FrameLayout(context)
    /**
     * Filled by the SDK's addCallback; duplicates are kept, and each event goes to every entry in
     * the order they were added.
     */
    private val callbacks = mutableListOf<VideoAdPlayer.VideoAdPlayerCallback>()
    private var player: ExoPlayer? = null
    private var currentAd: AdMediaInfo? = null

    init {
        val fill = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(adPlayerView, fill)
        // Added second, so it lies above the ad video, and it gets its own copy of the layout
        // params.
        addView(adUiContainer, LayoutParams(fill))
    }

    fun hidden() {
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun getAdUiContainer(): ViewGroup = adUiContainer

    /**
     * Builds the player on first use and reuses it until release() sets player back to null, so
     * the next loadAd builds a new one.
     */
    private fun adPlayer(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { created ->
        created.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Events that arrive while no ad is set, e.g. after stopAd, are dropped.
                val ad = currentAd ?: return
                when (playbackState) {
                    Player.STATE_BUFFERING -> callbacks.forEach { it.onBuffering(ad) }
                    Player.STATE_READY -> callbacks.forEach { it.onLoaded(ad) }
                    Player.STATE_ENDED -> callbacks.forEach { it.onEnded(ad) }
                    else -> Unit
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                currentAd?.let { ad -> callbacks.forEach { it.onError(ad) } }
            }
        })
        adPlayerView.player = created
        player = created
    }

    fun getVideoAdPlayer(): VideoAdPlayer = object : VideoAdPlayer {
        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.add(callback)
        }

        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            callbacks.remove(callback)
        }

        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
            currentAd = adMediaInfo
            adPlayer().apply {
                setMediaItem(MediaItem.fromUri(adMediaInfo.url))
                prepare()
            }
        }

        override fun playAd(adMediaInfo: AdMediaInfo) {
            // True only for the same ad at a position past zero. Playing a freshly loaded or a
            // different ad reports onPlay, while playing it again after a pause at 5000 ms reports
            // onResume.
            val resumed = currentAd == adMediaInfo && player?.currentPosition ?: 0L > 0L
            currentAd = adMediaInfo
            adPlayer().play()
            callbacks.forEach { if (resumed) it.onResume(adMediaInfo) else it.onPlay(adMediaInfo) }
        }

        override fun pauseAd(adMediaInfo: AdMediaInfo) {
            player?.pause()
            callbacks.forEach { it.onPause(adMediaInfo) }
        }

        override fun stopAd(adMediaInfo: AdMediaInfo) {
            player?.stop()
            // Clearing currentAd silences the listener and makes getAdProgress report not ready
            // until the next loadAd.
            currentAd = null
        }

        override fun release() {
            player?.release()
            player = null
            adPlayerView.player = null
            currentAd = null
        }

        override fun getAdProgress(): VideoProgressUpdate {
            val current = player ?: return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            // ExoPlayer gives a negative duration while it is unknown, so media that is not yet
            // prepared is also reported as not ready.
            if (currentAd == null || current.duration <= 0L) return VideoProgressUpdate.VIDEO_TIME_NOT_READY
            return VideoProgressUpdate(current.currentPosition, current.duration)
        }

        // Player volume runs from 0 to 1, so 0.5 gives 50, and with no player the SDK is told 100.
        override fun getVolume(): Int = ((player?.volume ?: 1f) * 100).toInt()
    }
}
