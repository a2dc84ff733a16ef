/*
 * Holds the slowest measured speed as display text and every run's chart point.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import com.lormevo.charty.line.model.LineData

data class SpeedTestData(
    val minSpeed: String,
    val speedResult: List<LineData>
)
