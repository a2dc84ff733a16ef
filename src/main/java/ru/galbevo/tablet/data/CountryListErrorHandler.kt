/*
 * Logs a failed country-list request through Timber and resumes the suspended caller with an empty
 * list rather than an exception.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Country

import timber.log.Timber

class CountryListErrorHandler(private val continuation: Continuation<List<Country>>) :
        (@ParameterName("error") Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
        continuation.resume(listOf())
    }
}
