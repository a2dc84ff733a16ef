/*
 * Adapts a no-argument drag-start callback to an Offset handler and ignores the offset.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.ui.geometry.Offset

internal class DragStartHandler(private val onDragStart: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onDragStart()
    }
}
