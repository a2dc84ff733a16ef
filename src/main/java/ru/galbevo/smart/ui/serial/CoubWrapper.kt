/*
 * Plays a Coub's video inside a circular video view, or switches that view to image mode when
 * there is no video or the screen cannot clip paths. A caller attaches the view with
 * setCircleVideoPlayer and then calls playCoub. cleared() detaches the view so that a later
 * setCircleVideoPlayer can attach a new one.
 */
package ru.galbevo.smart.ui.serial

import android.os.Handler
import android.view.View
import ru.galbevo.api.models.serial.Coub
import ru.galbevo.api.models.serial.Video
import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.smart.player.exo.CoubPlayer
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.smart.views.circleVideoContainer.CircleVideoPlayer

internal class CoubWrapper(private val player: CoubPlayer) {
    private var coub: Coub? = null

    private var circleVideoPlayer: CircleVideoPlayer? = null
    /**
     * Only the first view is kept; later calls are ignored until cleared() resets the field to
     * null.
     */
    fun setCircleVideoPlayer(circleVideoPlayer: CircleVideoPlayer) {
        if (this.circleVideoPlayer == null) {
            this.circleVideoPlayer = circleVideoPlayer
        }
    }

    fun cleared() {
        circleVideoPlayer = null
    }

    /**
     * Copies id, url, format and drm from the Video into a new Stream for CoubPlayer.prepare.
     */
    private fun getStream(video: Video): Stream {
        val stream = Stream()
        stream.id = video.id
        stream.url = video.url
        stream.format = video.format
        stream.drm = video.drm
        return stream
    }

    /**
     * A null coub ends up in image mode, in the same way as a coub without video.
     */
    fun playCoub(coub: Coub?) {
        this.coub = coub
        playCoub()
    }

    private fun playCoub() {
        // Without clip path support the video is never played, even when one exists; the view is
        // shown as an image instead.
        if (ScreenUtils.isSupportClipPath()) {
            val video = coub?.video
            if (video != null) {
                preparePlayer(video)
            } else {
                circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            }
        } else {
            circleVideoPlayer?.visibility = View.VISIBLE
            circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
        }
    }

    private fun preparePlayer(video: Video?) {
        if (video != null) {
            val stream = getStream(video)
            circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.COUB)
            // Needs an attached view: the !! throws if setCircleVideoPlayer was never called or
            // cleared() ran since.
            player!!.prepare(stream, circleVideoPlayer!!.circleVideoPlayer)
            circleVideoPlayer?.visibility = View.VISIBLE
            // Play is posted 20 ms after prepare. A Handler with no looper argument binds to the
            // calling thread's looper, so this path must run on a thread that has one, such as the
            // main thread.
            Handler().postDelayed({ player!!.play() }, 20)
        } else {
            circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
        }
    }
}
