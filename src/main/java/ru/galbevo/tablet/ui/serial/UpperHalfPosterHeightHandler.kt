/*
 * Sets posterHeightInPxState to the incoming height and then forwards that height to
 * onChangeHeight, in that order.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState

internal class UpperHalfPosterHeightHandler(
    private val onChangeHeight: (Float) -> Unit,
    private val posterHeightInPxState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        posterHeightInPxState.value = height
        onChangeHeight(height)
    }
}
