/*
 * Failure callback for a nullable throwable: it logs whatever it receives through Timber, then
 * resumes the waiting coroutine with false.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class AddSerialToPlaylistError(
    private val continuation: Continuation<Boolean>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
        continuation.resume(false)
    }
}
