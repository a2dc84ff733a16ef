/*
 * Success callback that resumes the suspended caller with the result flag of the returned
 * BooleanResult, so the caller gets a plain Boolean rather than the wrapper.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import ru.galbevo.api.models.auth.response.BooleanResult

internal class AddSerialToFavoriteSuccess(
    private val continuation: Continuation<Boolean>
) : Lambda<Unit>(1), Function1<BooleanResult, Unit> {
    override fun invoke(result: BooleanResult) {
        continuation.resume(result.result)
    }
}
