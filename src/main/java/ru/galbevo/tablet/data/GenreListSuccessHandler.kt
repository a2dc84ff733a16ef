/*
 * Resumes the suspended caller with the genre list as received, while failures go through the
 * genre error handler instead.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Genre

class GenreListSuccessHandler(private val continuation: Continuation<List<Genre>>) :
        (@ParameterName("list") List<Genre>) -> Unit {
    override fun invoke(list: List<Genre>) {
        continuation.resume(list)
    }
}
