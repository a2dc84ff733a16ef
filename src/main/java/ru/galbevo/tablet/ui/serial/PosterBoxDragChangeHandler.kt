/*
 * Applies each vertical drag step to the shared poster height, consumes the pointer change and
 * records the drag direction.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

internal class PosterBoxDragChangeHandler(
    private val minHeight: Float,
    private val onChangeHeight: (Float) -> Unit,
    private val isLastDragVectorPositive: MutableState<Boolean>,
    private val posterHeightInPx: MutableState<Float>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(pChange: PointerInputChange, offset: Offset) {
        pChange.consume()
        when {
            // A zero offset keeps the previous direction.
            offset.y > 0 -> isLastDragVectorPositive.value = true
            offset.y < 0 -> isLastDragVectorPositive.value = false
        }
        // Steps ending at or below minHeight are dropped, not clamped: height 110, minHeight 100
        // and offset -20 keep 110.
        if (posterHeightInPx.value  + offset.y > minHeight) {
            posterHeightInPx.value += offset.y
            onChangeHeight(posterHeightInPx.value)
        }
    }
}
