/*
 * Stores each reported poster height in posterHeightInPxState, then passes the same value on to
 * the onChangeHeight callback.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState

internal class AboveMaxPosterHeightHandler(
    private val onChangeHeight: (Float) -> Unit,
    private val posterHeightInPxState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        posterHeightInPxState.value = height
        onChangeHeight(height)
    }
}
