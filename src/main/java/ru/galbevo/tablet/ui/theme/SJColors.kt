package ru.galbevo.tablet.ui.theme

import androidx.compose.ui.graphics.Color

object SJColors {
    val Teal: Color = Color(0xFF30C1D2)
    /**
     * Alpha 0x80 is 128 of 255, about 50% opaque white.
     */
    val White50: Color = Color(0x80FFFFFF)
}
