/*
 * On failure, logs the throwable through Timber and resumes the waiting coroutine with an empty
 * list, so callers see no favorites rather than an exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Serial
import timber.log.Timber

internal class GetFavoriteSerialListError(
    private val continuation: Continuation<List<Serial>>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
        continuation.resume(emptyList())
    }
}
