/*
 * Holds two fixed colors: an opaque teal and a half-transparent white.
 */
package ru.galbevo.tablet.ui.theme

import androidx.compose.ui.graphics.Color

object SJColors {
    val teal: Color = Color(0xFF30C1D2)
    val white50: Color = Color(0x80FFFFFF)
}
