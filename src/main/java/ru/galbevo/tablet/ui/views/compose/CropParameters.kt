/*
 * Holds the edge flags and angle that select how a clip shape is cut.
 */
package ru.galbevo.tablet.ui.views.compose

data class CropParameters(
    val cropLeft: Boolean,
    val cropRight: Boolean,
    val cropTop: Boolean = false,
    val cropBottom: Boolean = false,
    val cropAngle: Int = 7
)
