/*
 * On failure, logs the nullable throwable through Timber and resumes the suspended caller with
 * null, so a missing serial and a failed request look alike.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Serial
import timber.log.Timber

internal class GetRandomSerialError(
    private val continuation: Continuation<Serial?>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        Timber.e(e)
        continuation.resume(null)
    }
}
