/*
 * A FrameLayout that wraps the VideoView found by id after inflation and implements VideoPlayer on
 * top of it. play, pause and resume drive the VideoView and then notify every registered
 * PlayerCallback, while completion and error come from the VideoView's own listeners. pause stores
 * the position and resume seeks back to it before starting.
 */
package ru.galbevo.vast.player

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.VideoView
import ru.galbevo.vast.R

/**
 * The ad's player: the VideoView of fragment_vast (sampleVideoPlayer) behind the VideoPlayer calls,
 * telling its callbacks when the ad plays, pauses, resumes, ends or fails.
 */
class VideoPlayerWithAdPlayback(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), VideoPlayer {

    /**
     * Assigned in onFinishInflate, so any player call before inflation ends throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoView: VideoView
    private val callbacks = mutableListOf<VideoPlayer.PlayerCallback>()
    /**
     * In milliseconds, as VideoView reports them. It stays 0 until the first pause, so resume
     * without a pause starts from the beginning.
     */
    private var pausedAt = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        videoView = findViewById(R.id.sampleVideoPlayer)
        // Iterating over a copy lets a callback remove itself while being notified, as
        // VideoPlayerController's finishAd does, without a ConcurrentModificationException.
        videoView.setOnCompletionListener { callbacks.toList().forEach { it.onComplete() } }
        videoView.setOnErrorListener { _, _, _ ->
            callbacks.toList().forEach { it.onError() }
            // Returning true marks the error as handled, so VideoView neither shows its own error
            // dialog nor calls the completion listener.
            true
        }
    }

    override fun setVideoPath(videoPath: String) = videoView.setVideoPath(videoPath)

    override fun play() {
        videoView.start()
        callbacks.toList().forEach { it.onPlay() }
    }

    override fun pause() {
        pausedAt = videoView.currentPosition
        videoView.pause()
        callbacks.toList().forEach { it.onPause() }
    }

    override fun resume() {
        videoView.seekTo(pausedAt)
        videoView.start()
        callbacks.toList().forEach { it.onResume() }
    }

    override fun seekTo(currentAdPosition: Int) = videoView.seekTo(currentAdPosition)

    override fun stopPlayback() = videoView.stopPlayback()

    override fun getCurrentPosition(): Int = videoView.currentPosition

    override fun getDuration(): Int = videoView.duration

    /**
     * Reads the system music stream volume rather than any volume of the VideoView.
     */
    override fun getVolume(): Int =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * skin is ignored; a plain MediaController is attached.
     */
    override fun enablePlaybackControls(skin: Int) = videoView.setMediaController(MediaController(context))

    override fun disablePlaybackControls() = videoView.setMediaController(null)

    override fun addPlayerCallback(playerCallback: VideoPlayer.PlayerCallback) {
        callbacks.add(playerCallback)
    }

    override fun removePlayerCallback(playerCallback: VideoPlayer.PlayerCallback) {
        callbacks.remove(playerCallback)
    }
}
