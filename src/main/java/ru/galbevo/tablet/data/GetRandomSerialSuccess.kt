/*
 * Hands the received serial, possibly null, to the waiting coroutine unchanged;
 * GetRandomSerialError resumes the same continuation type with null.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Serial

internal class GetRandomSerialSuccess(
    private val continuation: Continuation<Serial?>
) : Lambda<Unit>(1), Function1<Serial?, Unit> {
    override fun invoke(serial: Serial?) {
        continuation.resume(serial)
    }
}
