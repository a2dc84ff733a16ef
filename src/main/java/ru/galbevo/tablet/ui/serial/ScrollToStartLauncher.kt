/*
 * Launches ScrollToStartAction in the given scope on Dispatchers.Default. Invoking it returns at
 * once rather than waiting for the scroll to finish.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ScrollToStartLauncher(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState
) : () -> Unit {
    override fun invoke() {
        scope.launch(
            context = Dispatchers.Default,
            block = ScrollToStartAction(scrollState)
        )
    }
}
