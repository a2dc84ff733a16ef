/*
 * Logs a failed search request through Timber and resumes the suspended caller with an empty
 * series list rather than an exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Serial

import timber.log.Timber

class SearchQueryErrorHandler(private val continuation: Continuation<List<Serial>>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
        continuation.resume(listOf())
    }
}
