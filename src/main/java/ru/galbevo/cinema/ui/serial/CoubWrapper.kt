/*
 * Plays a short clip inside a circular player view, or switches that view to a static image when
 * it cannot. The caller first attaches the view with setCircleVideoPlayer, which also builds a
 * CoubPlayer around the view's inner player view. playCoub then stores the clip and either
 * prepares its stream or sets image mode. cleared drops the view and player but keeps the clip, so
 * a later setCircleVideoPlayer can rebind and a later playCoub can replay it.
 */
package ru.galbevo.cinema.ui.serial

import android.os.Handler
import android.view.View

import ru.galbevo.api.models.serial.Coub
import ru.galbevo.api.models.serial.Video
import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.cinema.player.exo.CoubPlayer
import ru.galbevo.smart.utils.ScreenUtils
import ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayer

class CoubWrapper {

    private var circleVideoPlayer: CircleVideoPlayer? = null
    private var player: CoubPlayer? = null
    private var coub: Coub? = null

    /**
     * Copies id, url, format and drm into the Stream type the player prepares.
     */
    private fun getStream(video: Video): Stream = Stream().apply {
        id = video.id
        url = video.url
        format = video.format
        drm = video.drm
    }

    /**
     * Until the next setCircleVideoPlayer, every view and player call below becomes a null-safe
     * no-op.
     */
    fun cleared() {
        circleVideoPlayer = null
        player = null
    }

    fun playCoub() {
        // Without clip-path support the circle is shown in image mode whatever clip is stored.
        if (!ScreenUtils.isSupportClipPath()) {
            circleVideoPlayer?.visibility = View.VISIBLE
            circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
            return
        }
        // A missing clip or missing video also falls back to image mode.
        coub?.video?.let { preparePlayer(it) } ?: circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
    }

    fun playCoub(coub: Coub?) {
        this@CoubWrapper.coub = coub
        playCoub()
    }

    fun preparePlayer(coubVideo: Video?) {
        coubVideo?.let {
            val video = getStream(coubVideo)
            circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.COUB)
            player?.prepare(video)
            circleVideoPlayer?.visibility = View.VISIBLE

            // Start playback shortly after preparing the stream
            Handler().postDelayed(Runnable {
                player?.play()
            }, 200)
        } ?: circleVideoPlayer?.setType(CircleVideoPlayer.TypeCircle.IMAGE)
    }

    fun setCircleVideoPlayer(circleVideoPlayer: CircleVideoPlayer) {
        // Only the first view is bound; later calls are ignored until cleared() resets the field.
        if (this.circleVideoPlayer == null) {
            this.circleVideoPlayer = circleVideoPlayer
            val playerView = circleVideoPlayer.circleVideoPlayer
            player = CoubPlayer(playerView)
        }
    }

}
