/*
 * Hands the received collection list unchanged to the suspended caller, which may be resumed only
 * once, by this handler or by the error handler.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.CollectionSerials

class CollectionListSuccessHandler(private val continuation: Continuation<List<CollectionSerials>>) :
        (@ParameterName("list") List<CollectionSerials>) -> Unit {
    override fun invoke(list: List<CollectionSerials>) {
        continuation.resume(list)
    }
}
