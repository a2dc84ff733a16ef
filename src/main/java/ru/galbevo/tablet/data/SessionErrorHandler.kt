/*
 * Resumes the suspended caller with null when the session request fails, so it receives no session
 * instead of an exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.session.Session

class SessionErrorHandler(private val continuation: Continuation<Session?>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.message
        continuation.resume(null)
    }

}
