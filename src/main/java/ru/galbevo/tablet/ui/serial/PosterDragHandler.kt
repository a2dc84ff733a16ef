/*
 * Turns a poster height into an info-panel offset. It scales the negated start position by how far
 * the height lies between bottomPosterSidePx and maxHeightInPx.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState

internal class PosterDragHandler(
    private val bottomPosterSidePx: Float,
    private val maxHeightInPx: Float,
    private val startOnPosterInfoPositionState: MutableState<Float>,
    private val onPosterInfoPositionState: MutableState<Float>
) : (Float) -> Unit {
    override fun invoke(height: Float) {
        // Share of the drag range covered, in percent
        val currentHeight = height.minus(bottomPosterSidePx)
            .times(100f).div(maxHeightInPx.minus(bottomPosterSidePx))
        // For example, bottom 100, max 500 and height 300 give 50 percent, and with a start of
        // -200 the offset becomes 100.
        onPosterInfoPositionState.value = 0
            .minus(startOnPosterInfoPositionState.value)
            .times(currentHeight).div(100f)
    }
}
