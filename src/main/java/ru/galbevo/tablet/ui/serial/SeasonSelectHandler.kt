/*
 * Forwards the chosen season to the view model's onChangeCurrentSeason and does no other work.
 */
package ru.galbevo.tablet.ui.serial

import ru.galbevo.tablet.domain.serial.model.SeasonModelUI

internal class SeasonSelectHandler(private val viewModel: SerialViewModel) : (SeasonModelUI) -> Unit {
    override fun invoke(season: SeasonModelUI) {
        viewModel.onChangeCurrentSeason(season)
    }
}
