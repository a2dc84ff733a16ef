/*
 * Keeps only the Serial entries of a mixed list of base objects, in their original order, and
 * resumes the suspended caller with them, so three objects holding one Serial give a one-element
 * list.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.serial.Serial

class SimilarSerialSuccessHandler(private val continuation: Continuation<List<Serial>>) :
        (@ParameterName("serialList") List<BaseObject>) -> Unit {
    override fun invoke(serialList: List<BaseObject>) {
        val list = serialList.filterIsInstance<Serial>()
        continuation.resume(list)
    }
}
