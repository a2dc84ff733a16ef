/*
 * Resumes the suspended caller with the received list of selection events unchanged, which ends
 * the wait started by the suspending request.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.events.SelectionEvent

class GroupEventListSuccessHandler(private val continuation: Continuation<List<SelectionEvent>>) :
        (@ParameterName("list") List<SelectionEvent>) -> Unit {
    override fun invoke(list: List<SelectionEvent>) {
        continuation.resume(list)
    }
}
