/*
 * Holds two strings and a LineData list; equality compares all three.
 */
package ru.galbevo.tablet.ui.profile

import com.lormevo.charty.line.model.LineData

public data class WrongInfo(
    val techInfo: String,
    val minSpeed: String,
    val speedResult: List<LineData>,
)
