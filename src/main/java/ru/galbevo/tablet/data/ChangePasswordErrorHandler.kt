/*
 * Resumes the suspended continuation with false when given any error, so the waiting caller sees
 * failure.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ChangePasswordErrorHandler(private val continuation: Continuation<Boolean?>): (Throwable) -> Unit {
   override fun invoke(error: Throwable) {
      error.message
      continuation.resume(false)
   }
}
