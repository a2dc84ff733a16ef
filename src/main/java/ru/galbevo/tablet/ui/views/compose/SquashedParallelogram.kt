/*
 * Outlines a four-sided shape whose corners move inward by one slope length, which gives slanted
 * button backgrounds.
 */
package ru.galbevo.tablet.ui.views.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * класс для отрисовки трапеций с уклонами, например как кнопки в дизайне СД
 *
 * @param cropParams какие стороны обрезать и величина уклона
 */
internal class SquashedParallelogram(
    private val cropParams: CropParameters
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val cathetus = calcCathetus(
            cropParams.cropAngle,
            size
        )
        val left: Float = if (cropParams.cropLeft) cathetus else 0f
        val right: Float = if (cropParams.cropRight) cathetus else 0f
        val top: Float = if (cropParams.cropTop) cathetus else 0f
        val bottom: Float = if (cropParams.cropBottom) cathetus else 0f
        // Each flag moves one corner: left moves the top-left corner right, top moves the
        // top-right corner down, right moves the bottom-right corner left, and bottom moves the
        // bottom-left corner up; for example, width 100, height 40, slope 10, left and right give
        // (10,0), (100,0), (90,40), (0,40).
        path.moveTo(left, 0f)
        path.lineTo(size.width, top)
        path.lineTo(size.width - right, size.height)
        path.lineTo(0f, size.height - bottom)
        path.lineTo(left, 0f) //close
        val newPath = Path()
        newPath.addPath(path)
        return Outline.Generic(newPath)
    }
}
