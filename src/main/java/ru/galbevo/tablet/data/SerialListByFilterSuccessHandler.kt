/*
 * Unwraps one page of filtered series and resumes the suspended caller with only that page's
 * items, leaving the page wrapper behind.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.events.base.PageList
import ru.galbevo.api.models.serial.Serial

class SerialListByFilterSuccessHandler(private val continuation: Continuation<List<Serial>>) :
        (@ParameterName("list") PageList<Serial>) -> Unit {
    override fun invoke(list: PageList<Serial>) {
        continuation.resume(list.items)
    }
}
