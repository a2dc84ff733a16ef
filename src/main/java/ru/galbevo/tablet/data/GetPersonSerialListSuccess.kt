/*
 * Resumes the suspended caller with the delivered serial list unchanged, so a null list arrives as
 * null and is not replaced by an empty one.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.Serial

internal class GetPersonSerialListSuccess(
    private val continuation: Continuation<List<Serial>?>
) : Lambda<Unit>(1), Function1<List<Serial>?, Unit> {
    override fun invoke(list: List<Serial>?) {
        continuation.resume(list)
    }
}
