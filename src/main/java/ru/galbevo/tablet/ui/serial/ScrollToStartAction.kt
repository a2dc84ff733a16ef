/*
 * Suspending block that animates scrollState to position 0 and returns once the animation ends.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToStartAction(
    private val scrollState: ScrollState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(0)
    }
}
