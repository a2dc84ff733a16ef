/*
 * Resumes the suspended caller with the playlist's series exactly as they arrive from the request
 * callback.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import ru.galbevo.api.models.serial.Serial

class SerialPlayListSuccessHandler(private val continuation: Continuation<List<Serial>>) :
        (@ParameterName("s") List<Serial>) -> Unit {
    override fun invoke(s: List<Serial>) {
        continuation.resume(s)
    }
}
