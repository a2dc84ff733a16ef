/*
 * Ends a lifecycle-tied effect by removing the given observer from the owner's lifecycle when
 * Compose disposes the effect, so it stops receiving events.
 */
package ru.galbevo.tablet.ui.serial

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class TrailerPosterDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
