/*
 * Applies the most recently stored lifecycle event to a PlayerView, pausing, resuming or releasing
 * its player so trailer playback follows the screen's lifecycle.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView

internal class TrailerPosterLifecycleSync(
    private val lifecycleEvent: MutableState<Lifecycle.Event>
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        when (lifecycleEvent.value) {
            Lifecycle.Event.ON_PAUSE -> {
                playerView.onPause()
                playerView.player?.pause()
            }
            // Stop is handled like pause, keeping the player for a later resume.
            Lifecycle.Event.ON_STOP -> {
                playerView.onPause()
                playerView.player?.pause()
            }
            Lifecycle.Event.ON_RESUME -> {
                playerView.onResume()
                playerView.player?.play()
            }
            // Destroy releases the player, and the safe call skips a view with no player.
            Lifecycle.Event.ON_DESTROY -> {
                playerView.onPause()
                playerView.player?.release()
            }
            else -> Unit
        }
    }
}
