/*
 * A Coil transformation that crops a bitmap to a square of its shorter side and leaves everything
 * but the top-left quarter transparent.
 */
package ru.galbevo.tablet.ui.views.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class LeftCropTransformation : Transformation {

    override val cacheKey: String = javaClass.name

    // Centres the input on a square canvas and keeps only its top-left quarter
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val width = min(input.width, input.height)
        val radius = width / 2f

        val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val diameter = radius.toInt()
        val canvas = Canvas(output)
        canvas.drawRect(Rect(0, 0, diameter, diameter), paint)
        // SRC_IN keeps the bitmap only where the rect has already drawn, so the rect must be drawn
        // first.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // For a 300×200 input, width is 200 and radius is 100, so the mask covers 0..100 and the
        // bitmap is drawn centred at (-50, 0).
        canvas.drawBitmap(input, radius - (input.width / 2f), radius - (input.height / 2f), paint)
        return output
    }

    /**
     * Instances hold no state, so any two are equal, which matches the class-based cacheKey and
     * hashCode.
     */
    override fun equals(other: Any?): Boolean = other is LeftCropTransformation

    override fun hashCode(): Int = javaClass.hashCode()
}
