/*
 * Logs a failed event request through Timber and resumes the suspended caller with null instead of
 * throwing the error.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.events.base.Event

import timber.log.Timber

class CollectionByIdErrorHandler(private val continuation: Continuation<Event?>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        continuation.resume(null)
    }
}
