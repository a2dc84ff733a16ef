/*
 * Runs when a poster drag ends: it calls onDragEnd, then animates the shared height toward the
 * start or max height through floatAnimating, with a duration argument of 100 and a per-case
 * handler that receives the height callback and the height state.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ru.galbevo.tablet.ui.views.compose.floatAnimating

internal class PosterBoxDragEndHandler(
    private val onDragEnd: () -> Unit,
    private val maxHeightInPx: Float,
    private val startHeightBoxInPx: Float,
    private val scope: CoroutineScope,
    private val posterHeightInPx: MutableState<Float>,
    private val onChangeHeight: (Float) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDragEnd()
        // Snap the poster to whichever of the start or max height lies closer to the midpoint
        val borderHeight = (maxHeightInPx - startHeightBoxInPx) / 2 + startHeightBoxInPx
        // Heights below start animate back up to start, and heights above max animate back down to
        // max.
        if (posterHeightInPx.value < startHeightBoxInPx) {
            scope.floatAnimating(
                posterHeightInPx.value,
                startHeightBoxInPx,
                100,
                BelowStartPosterHeightHandler(onChangeHeight, posterHeightInPx)
                                 )
        }
        if (posterHeightInPx.value > maxHeightInPx) {
            scope.floatAnimating(
                posterHeightInPx.value,
                maxHeightInPx,
                100,
                AboveMaxPosterHeightHandler(onChangeHeight, posterHeightInPx)
                                 )
        }
        // The range is inclusive, so with border 400 a height of 350 or exactly 400 animates to
        // start, while 450 goes to max.
        if (posterHeightInPx.value in startHeightBoxInPx..borderHeight) {
            scope.floatAnimating(
                posterHeightInPx.value,
                startHeightBoxInPx,
                100,
                LowerHalfPosterHeightHandler(onChangeHeight, posterHeightInPx)
                                 )
        }
        // A height exactly on the border belongs to the range above, so only that branch matches.
        if (posterHeightInPx.value > borderHeight && posterHeightInPx.value <= maxHeightInPx) {
            scope.floatAnimating(
                posterHeightInPx.value,
                maxHeightInPx,
                100,
                UpperHalfPosterHeightHandler(onChangeHeight, posterHeightInPx)
                                 )
        }

    }
}
