/*
 * Answers device-shape questions from display metrics and system resources. isTab reads real
 * screen pixels and gets a physical diagonal from getDiagonalInInch using per-axis dpi. It then
 * combines that diagonal with the aspect ratio and logs each step under the "isTab" tag. hasTouch
 * checks a platform feature, and getNavigationBarHeight looks up a system dimension by name.
 */
package ru.galbevo.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import kotlin.math.pow

private fun getDiagonalInInch(widthInPx: Int, heightInPx: Int, windowManager: WindowManager): Float {
    val displayMetrics = DisplayMetrics()

    windowManager.defaultDisplay.getMetrics(displayMetrics)

    // Pixels divided by dots per inch gives inches per axis; for example, 1080x1920 at 420 dpi
    // gives about 2.57 and 4.57, a diagonal near 5.25 inch.
    val dx = widthInPx / displayMetrics.xdpi
    val dy = heightInPx / displayMetrics.ydpi

    val diagonal = Math.sqrt((dx.pow(2) + dy.pow(2)).toDouble()).toFloat()
    Log.d("isTab", "diagonal is $diagonal inch")

    return diagonal
}

fun hasTouch(context: Context): Boolean {
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
}

private fun getNavigationBarHeight(context: Context): Int {
    val resources = context.resources
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    // getIdentifier returns 0 when no such resource exists, so the height falls back to 0.
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun isTab(windowManager: WindowManager): Boolean {
    Log.d("isTab", "ratio: 1.7")
    // Width and height both come from real metrics, which include system bars.
    val metrics = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(metrics)
    val width = metrics.widthPixels
    val height = metrics.heightPixels
    // Dividing the larger side by the smaller makes the ratio the same in either orientation.
    val max = maxOf(width.toFloat(), height.toFloat())
    val min = minOf(width.toFloat(), height.toFloat())
    Log.d("isTab", "width: $width, height: $height")
    Log.d("isTab", "max: $max, min: $min")
    val inch = getDiagonalInInch(width, height, windowManager)
    // Large diagonal or a squarish aspect ratio counts as a tablet
    val isTab = inch >= 7.0f || max/min < 1.7f
    Log.d("isTab", "isTab: $isTab")
    return isTab
}
