/*
 * Forwards each episode it receives to the view model's onClickWatchEpisode and adds no logic of
 * its own.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI

internal class EpisodeWatchHandler(private val viewModel: SerialViewModel) : (EpisodeModelUI) -> Unit {
    override fun invoke(episode: EpisodeModelUI) {
        viewModel.onClickWatchEpisode(episode)
    }
}
