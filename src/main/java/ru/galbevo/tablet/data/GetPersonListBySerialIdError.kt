/*
 * Logs the non-null throwable through Timber and resumes the caller with an empty list of serial
 * relations, which the caller cannot tell apart from an empty success.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.SerialRelation
import timber.log.Timber

internal class GetPersonListBySerialIdError(
    private val continuation: Continuation<List<SerialRelation>>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(emptyList())
    }
}
