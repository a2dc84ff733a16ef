/*
 * Interpolates sizes and offsets between a start and an end value at a 0–100 percent, and moves
 * geometry between px and dp. The interpolating helpers delegate to getIntByPercent and
 * getFloatByPercent from ComposeUtils.kt. Every dp-based path goes through the Int variant, which
 * truncates to whole units, while the Offset overload keeps float precision. toDpOffset and
 * toDpSize relabel numbers as dp without density scaling, whereas fromPxToDpOffset divides by
 * density.
 */
package ru.galbevo.tablet.ui.views.compose

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Each dimension is truncated to whole dp; for example width 100.dp, max 200.dp and percent 25
 * give 125.dp.
 */
fun DpSize.toSizeByPercent(currentPercent: Int, maxSize: DpSize): DpSize {
    return DpSize(
        width = getIntByPercent(
            start = width.value,
            end = maxSize.width.value,
            current = currentPercent
        ).dp,
        height = getIntByPercent(
            start = height.value,
            end = maxSize.height.value,
            current = currentPercent
        ).dp
    )
}

/**
 * Float interpolation with no truncation, so percent 50 between x 0 and 5 gives 2.5.
 */
fun getOffsetByPercent(startOffset: Offset, finishOffset: Offset, currentPercent: Int): Offset {
    return Offset(
        x = getFloatByPercent(
            start = startOffset.x,
            end = finishOffset.x,
            current = currentPercent.toFloat()
        ),
        y = getFloatByPercent(
            start = startOffset.y,
            end = finishOffset.y,
            current = currentPercent.toFloat()
        )
    )
}

/**
 * Numbers are copied as dp without density scaling, so the receiver must already hold dp values.
 */
fun Offset.toDpOffset(): DpOffset {
    return DpOffset(this.x.dp, this.y.dp)
}

/**
 * The result is an Offset whose coordinates are still dp numbers, truncated to whole units.
 */
fun getOffsetByPercent(startOffset: DpOffset, finishOffset: DpOffset, currentPercent: Int): Offset {
    return Offset(
        x = getIntByPercent(
            start = startOffset.x.value,
            end = finishOffset.x.value,
            current = currentPercent
        ).toFloat(),
        y = getIntByPercent(
            start = startOffset.y.value,
            end = finishOffset.y.value,
            current = currentPercent
        ).toFloat()
    )
}

/**
 * Divides by display density, but the dp values come back in an Offset rather than a DpOffset.
 */
fun Offset.fromPxToDpOffset(context: Context): Offset {
    val density: Float = context.resources.displayMetrics.density
    val x = this.x / density
    val y = this.y / density

    return Offset(x, y)
}

/**
 * Like toDpOffset, this relabels the numbers as dp with no density conversion.
 */
fun Size.toDpSize(): DpSize {
    return DpSize(this.width.dp, this.height.dp)
}
