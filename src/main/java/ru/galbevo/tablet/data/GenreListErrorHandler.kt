/*
 * Logs a failed genre-list request through Timber and resumes the suspended caller with an empty
 * list rather than an exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Genre

import timber.log.Timber

class GenreListErrorHandler(private val continuation: Continuation<List<Genre>>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        continuation.resume(listOf())
    }
}
