// Stand-in for the charty chart library's line point (com.lormevo.charty), not the library.
package com.lormevo.charty.line.model

/**
 * One point of a line chart. xValue is typed Any and only orders the points; yValue sets the height.
 */
data class LineData(
    val xValue: Any,
    val yValue: Float
)
