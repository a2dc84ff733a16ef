/*
 * Unwraps the BooleanResult given on success and resumes the suspended caller with its result
 * value, pairing with AddSerialToPlaylistError, which resumes the same continuation with false.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.auth.response.BooleanResult

internal class AddSerialToPlaylistSuccess(
    private val continuation: Continuation<Boolean>
) : Lambda<Unit>(1), Function1<BooleanResult, Unit> {
    override fun invoke(result: BooleanResult) {
        continuation.resume(result.result)
    }
}
