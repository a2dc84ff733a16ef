/*
 * Acts as a one-argument failure callback: it logs the throwable with Timber and resumes the
 * waiting coroutine with false instead of rethrowing it.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class AddSerialToFavoriteError(
    private val continuation: Continuation<Boolean>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(false)
    }
}
