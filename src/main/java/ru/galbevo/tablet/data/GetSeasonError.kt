/*
 * Logs the throwable with Timber and resumes the suspended caller with an empty season list,
 * letting the caller continue without handling an exception itself.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Season
import timber.log.Timber

internal class GetSeasonError(
    private val continuation: Continuation<List<Season>>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(emptyList())
    }
}
