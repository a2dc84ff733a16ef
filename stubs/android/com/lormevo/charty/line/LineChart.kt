// Stand-in for the charty chart library's line chart (com.lormevo.charty), not the library: a plain
// Compose drawing of the points it is given.
package com.lormevo.charty.line

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.lormevo.charty.common.axis.AxisConfig
import com.lormevo.charty.line.config.LineConfig
import com.lormevo.charty.line.model.LineData

private const val GUIDE_LINE_LEVELS = 4

/**
 * Draws the points in list order, spread evenly across the width, with y scaled so the range from
 * min(0, lowest y) to the highest y fills the height. Axes sit on the bottom and left edges.
 */
@Composable
fun LineChart(
    data: List<LineData>,
    lineColor: Color,
    modifier: Modifier = Modifier,
    axisConfig: AxisConfig,
    lineConfig: LineConfig,
) {
    Canvas(modifier = modifier) {
        val axisStroke = 1.dp.toPx()
        val bottom = size.height
        val right = size.width
        val stepX = if (data.size > 1) right / (data.size - 1) else 0f
        val minY = minOf(0f, data.minOfOrNull { it.yValue } ?: 0f)
        val maxY = data.maxOfOrNull { it.yValue } ?: 0f
        val rangeY = if (maxY > minY) maxY - minY else 1f
        val points = data.mapIndexed { index, point ->
            Offset(index * stepX, bottom - (point.yValue - minY) / rangeY * bottom)
        }

        if (axisConfig.showXAxisLines) {
            for (level in 1..GUIDE_LINE_LEVELS) {
                val y = bottom - bottom * level / GUIDE_LINE_LEVELS
                drawLine(axisConfig.axisLineColor, Offset(0f, y), Offset(right, y), axisStroke)
            }
        }
        if (axisConfig.showYAxisLines) {
            points.forEach { drawLine(axisConfig.axisLineColor, Offset(it.x, 0f), Offset(it.x, bottom), axisStroke) }
        }
        if (axisConfig.showXAxis) {
            drawLine(axisConfig.xAxisColor, Offset(0f, bottom), Offset(right, bottom), axisStroke)
        }
        if (axisConfig.showYAxis) {
            drawLine(axisConfig.yAxisColor, Offset(0f, 0f), Offset(0f, bottom), axisStroke)
        }

        if (points.isNotEmpty()) {
            val line = Path().apply {
                moveTo(points.first().x, points.first().y)
                points.drop(1).forEach { lineTo(it.x, it.y) }
            }
            drawPath(line, lineColor, style = Stroke(width = 2.dp.toPx()))
        }
    }
}
