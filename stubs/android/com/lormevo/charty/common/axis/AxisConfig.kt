// Stand-in for the charty chart library's axis settings (com.lormevo.charty), not the library.
package com.lormevo.charty.common.axis

import androidx.compose.ui.graphics.Color

/**
 * Which axes and guide lines a chart draws, and their colours. X axis lines run parallel to the
 * X axis (one per level of y); Y axis lines run parallel to the Y axis (one per point).
 */
data class AxisConfig(
    val showXAxis: Boolean,
    val showYAxis: Boolean,
    val showXAxisLines: Boolean,
    val showYAxisLines: Boolean,
    val xAxisColor: Color,
    val yAxisColor: Color,
    val axisLineColor: Color,
)
