/*
 * Resumes the suspended caller with the serial relations exactly as delivered; on failure the same
 * continuation type is instead resumed by GetPersonListBySerialIdError with an empty list.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.serial.SerialRelation

internal class GetPersonListBySerialIdSuccess(
    private val continuation: Continuation<List<SerialRelation>>
) : Lambda<Unit>(1), Function1<List<SerialRelation>, Unit> {
    override fun invoke(serialRelations: List<SerialRelation>) {
        continuation.resume(serialRelations)
    }
}
