/*
 * Handles a failed event-list load by logging the error and resuming the waiting coroutine with an
 * empty list, so callers never see the exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.events.SelectionEvent
import timber.log.Timber

private class LoadGroupEventListErrorHandler(
    private val continuation: Continuation<List<SelectionEvent>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        continuation.resume(listOf())
    }
}
