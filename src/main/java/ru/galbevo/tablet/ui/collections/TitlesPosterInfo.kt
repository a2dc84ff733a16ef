/*
 * Bundles pixel offsets and font sizes for the title and disc texts.
 */
package ru.galbevo.tablet.ui.collections

import androidx.compose.ui.geometry.Offset

data class TitlesPosterInfo (
    val titlePosPx: Offset,
    val titleFontSize: Float,
    val discPosPx: Offset,
    val discFontSize: Float
)
