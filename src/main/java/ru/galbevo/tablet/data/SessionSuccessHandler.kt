/*
 * Resumes the suspended caller with the received session, and here the continuation type is
 * non-null, unlike the error handler's nullable one.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.session.Session

class SessionSuccessHandler(private val continuation: Continuation<Session>) :
        (@ParameterName("session") Session) -> Unit {
    override fun invoke(session: Session) {
        continuation.resume(session)
    }
}
