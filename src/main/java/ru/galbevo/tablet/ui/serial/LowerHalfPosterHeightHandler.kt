/*
 * Updates posterHeightInPxState with the new height first, then notifies onChangeHeight with that
 * same height.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState

internal class LowerHalfPosterHeightHandler(
    private val onChangeHeight: (Float) -> Unit,
    private val posterHeightInPxState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        posterHeightInPxState.value = height
        onChangeHeight(height)
    }
}
