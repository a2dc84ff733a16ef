/*
 * Writes the given height into posterHeightInPxState before calling onChangeHeight with it, as the
 * other poster height handlers do.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState

internal class BelowStartPosterHeightHandler(
    private val onChangeHeight: (Float) -> Unit,
    private val posterHeightInPxState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        posterHeightInPxState.value = height
        onChangeHeight(height)
    }
}
