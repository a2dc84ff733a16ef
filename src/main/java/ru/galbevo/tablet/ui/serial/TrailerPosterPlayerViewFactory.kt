/*
 * Builds the PlayerView for the trailer, bound to the given player with playback controls hidden.
 */
package ru.galbevo.tablet.ui.serial

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal class TrailerPosterPlayerViewFactory(
    private val player: Player
) : (Context) -> PlayerView {
    override fun invoke(context: Context): PlayerView {
        return PlayerView(
            context
        ).apply {
            setPlayer(this@TrailerPosterPlayerViewFactory.player)
            useController = false
            controllerAutoShow = false
            // Zoom mode fills the view while keeping the video's aspect ratio, cropping any
            // overflow.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    }
}
