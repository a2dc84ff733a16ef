/*
 * Provides Compose helpers: a property that gives a new random opaque colour on each read, and a
 * fling behaviour for scrollables that caps fling speed. The composable keeps one behaviour per
 * decay spec. On each fling, the behaviour clamps the velocity and runs a decay animation that
 * feeds per-frame deltas to scrollBy. It then returns whatever velocity is left.
 */
package ru.galbevo.tablet.utils

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

object ComposeUtil {

    /**
     * The upper bound of nextInt is exclusive, so each channel falls in 0..254.
     */
    val randomColor: Color
        get() = Color(Random.nextInt(0, 255), Random.nextInt(0, 255), Random.nextInt(0, 255), 255)


    @Composable
    fun maxScrollFlingBehavior(): FlingBehavior {
        val flingDecay = rememberSplineBasedDecay<Float>()

        // Keyed on the decay spec, so recompositions reuse the same instance.
        return remember(flingDecay) {
            ScrollSpeedFlingBehavior(flingDecay)
        }
    }

    private class ScrollSpeedFlingBehavior(private val flingDecay: DecayAnimationSpec<Float>) :
        FlingBehavior {
        override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
            var lastValue = 0f

            // limit the fling velocity to 3000 in either direction
            val maxVelocity =
                if (initialVelocity > 0) min(initialVelocity, 3000f)
                else max(initialVelocity, -3000f)
            // For example, -5000 becomes -3000. A velocity of 0 stays 0 and skips the animation
            // below.
            var velocityLeft = maxVelocity

            if (abs(maxVelocity) > 1f) {
                AnimationState(
                    initialValue = 0f,
                    initialVelocity = maxVelocity
                ).animateDecay(flingDecay) {
                    val delta = value - lastValue
                    val consumed = scrollBy(delta)
                    lastValue = value
                    velocityLeft = velocity
                    // avoid rounding errors and stop if anything is unconsumed
                    if (abs(delta - consumed) > 0.5f) {
                        this.cancelAnimation()
                    }
                }
            }

            return velocityLeft
        }
    }
}
