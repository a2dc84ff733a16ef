/*
 * Resumes the suspended caller with the serial as received; a null serial is passed on as null,
 * not treated as a failure.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Serial

internal class GetSerialByIdSuccess(
    private val continuation: Continuation<Serial?>
) : Lambda<Unit>(1), Function1<Serial?, Unit> {
    override fun invoke(serial: Serial?) {
        continuation.resume(serial)
    }
}
