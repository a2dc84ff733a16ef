/*
 * Resumes the suspended continuation with the Boolean it receives, passing the outcome to the
 * waiting caller unchanged.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class DeauthorizeUserDeviceSuccessHandler(private val continuation: Continuation<Boolean>): (Boolean) -> Unit {
   override fun invoke(result: Boolean) {
      continuation.resume(result)
   }
}
