/*
 * Resumes the suspended caller with the country list exactly as it arrives from the request
 * callback.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Country

class CountryListSuccessHandler(private val continuation: Continuation<List<Country>>) :
        (@ParameterName("list") List<Country>) -> Unit {
    override fun invoke(list: List<Country>) {
        continuation.resume(list)
    }
}
