/*
 * Stores minus the measured height as the start position, so a panel 200 px tall gives -200.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class PosterInfoHeightListener(
    private val startOnPosterInfoPositionState: MutableState<Float>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        startOnPosterInfoPositionState.value = -size.height.toFloat()
    }
}
