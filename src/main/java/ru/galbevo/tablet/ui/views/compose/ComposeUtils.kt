/*
 * Shared Compose helpers for px/dp conversion, click handling without a ripple, debug logging,
 * trigonometry on sizes, percent-based interpolation and coroutine-driven float animation. The
 * conversion helpers marked @Composable read the density from LocalDensity, so they can run only
 * during composition, while the Context overloads read it from display metrics. getFloatByPercent
 * and getIntByPercent map a 0–100 percent onto a start–end range and back the geometry helpers in
 * ConvertutilCompose.kt.
 */
package ru.galbevo.tablet.ui.views.compose

import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.util.Log
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.tan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun dpToPx(dp: Dp): Float = LocalDensity.current.run { dp.toPx() }

@Composable
fun pxToDp(px: Int): Dp = LocalDensity.current.run { px.toDp() }

@Composable
fun pxToDp(px: Float): Dp = LocalDensity.current.run { px.toDp() }

// Clickable without the ripple indication
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembered so the same interaction source survives recomposition; composed gives each
    // modified element its own instance.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on onClick, so the wrapper is rebuilt only when a different callback instance arrives
    // and clickable otherwise gets a stable lambda.
    val clickLambda = remember(onClick) { { onClick() } }
    clickable(interactionSource = interactionSource, indication = null, onClick = clickLambda)
}

fun log(msg: String) { Log.d("TestLog", msg) }
fun logInfo(msg: String) { Log.i("TestLog", msg) }
fun logError(msg: String) { Log.e("TestLog", msg) }

// Opposite cathetus for an angle in degrees, with the height as the adjacent one
fun calcCathetus(angle: Int, size: Size): Float {
    // Degrees are converted to radians first; for example angle 45 with height 100 gives tan(π/4)
    // = 1, so the result is 100.
    return (size.height * tan(angle * PI / 180)).toFloat()
}

fun calcCathetusByOne(angle: Int, height: Float): Float {
    return (height * tan(angle * PI / 180)).toFloat()
}

fun calcCathetus(angle: Int, size: DpSize): Float {
    // Uses the raw dp number, so the result is in dp units rather than pixels.
    return (size.height.value * tan(angle * PI / 180)).toFloat()
}

fun isLandscape(configuration: Configuration): Boolean {
    return configuration.orientation == ORIENTATION_LANDSCAPE
}

fun getScreenSize(configuration: Configuration): DpSize {
    return DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
}

fun getIntByPercent(start: Float, end: Float, current: Int): Int {
    // Both ends are truncated toward zero before interpolating, so start 10.9 behaves as 10.
    return getIntByPercent(start.toInt(), end.toInt(), current)
}

fun IntSize.fromPxToDpSize(context: Context): DpSize {
    // Dividing pixels by density yields dp; for example 300 px at density 2.0 becomes 150 dp.
    val density: Float = context.resources.displayMetrics.density
    val width = this.width / density
    val height = this.height / density

    return DpSize(Dp(width), Dp(height))
}
fun convertPxToDp(){

}
// Value between start and end at the given percent
fun getFloatByPercent(start: Float, end: Float, current: Float): Float {
    // For example start 10, end 20 and current 50 give 10 + 0.1 × 50 = 15; a current outside
    // 0..100 extrapolates beyond the range.
    return start + (((end - start) / 100) * current)
}

fun getIntByPercent(start: Int, end: Int, current: Int): Int {
    // Only the offset is truncated toward zero, so start 0, end 10 and current 15 give 1.5, which
    // becomes 1.
    return start + (((end.toFloat() - start) / 100) * current).toInt()
}

/**
 * Animates a float from one value to another over durationMillis in this scope, handing each frame's
 * value to onValue.
 */
fun CoroutineScope.floatAnimating(
    from: Float,
    to: Float,
    durationMillis: Int,
    onValue: (Float) -> Unit
) = launch {
    // The launched Job is returned, so cancelling it or the scope stops further onValue calls; the
    // velocity argument is ignored.
    animate(from, to, animationSpec = tween(durationMillis)) { value, _ -> onValue(value) }
}
