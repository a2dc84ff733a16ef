/*
 * Logs a failed favorite-removal request and resumes the suspended caller with false instead of
 * propagating the error.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

private class RemoveSerialToFavoriteErrorHandler(
    private val continuation: Continuation<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(false)
    }
}
