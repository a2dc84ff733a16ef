/*
 * Logs a failed collection-list request through Timber and resumes the suspended caller with an
 * empty list, so a failure looks like no results.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.CollectionSerials

import timber.log.Timber

class CollectionListErrorHandler(private val continuation: Continuation<List<CollectionSerials>>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        continuation.resume(listOf())
    }
}
