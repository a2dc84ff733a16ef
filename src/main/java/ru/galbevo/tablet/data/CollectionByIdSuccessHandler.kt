/*
 * Resumes the suspended caller with the received event, while the error handler for the same
 * request resumes it with null on failure.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.events.base.Event

class CollectionByIdSuccessHandler(private val continuation: Continuation<Event?>) :
        (@ParameterName("event") Event) -> Unit {
    override fun invoke(event: Event) {
        continuation.resume(event)
    }
}
