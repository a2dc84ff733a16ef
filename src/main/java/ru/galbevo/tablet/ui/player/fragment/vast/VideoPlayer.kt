/*
 * Defines a video player contract: playback control, seeking, read-only volume, position and
 * duration, and callbacks for play, pause, resume, completion and error.
 */
package ru.galbevo.tablet.ui.player.fragment.vast

interface VideoPlayer {

    val volume: Int

    val currentPosition: Int

    val duration: Int

    interface PlayerCallback {
        fun onPlay()

        fun onError()

        fun onComplete()

        fun onPause()

        fun onResume()
    }

    fun setVideoPath(videoUrl: String)

    fun stopPlayback()

    fun resume()

    fun pause()

    fun play()

    fun seekTo(videoPosition: Int)

    fun addPlayerCallback(callback: PlayerCallback)

    fun removePlayerCallback(callback: PlayerCallback)
}
