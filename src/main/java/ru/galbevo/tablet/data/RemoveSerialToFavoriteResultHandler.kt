/*
 * Resumes the suspended favorite-removal caller with the response's result flag; it is the success
 * counterpart to the error handler that resumes with false.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.auth.response.BooleanResult

private class RemoveSerialToFavoriteResultHandler(
    private val continuation: Continuation<Boolean>
) : (BooleanResult) -> Unit {
    override fun invoke(response: BooleanResult) {
        continuation.resume(response.result)
    }
}
