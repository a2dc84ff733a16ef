/*
 * Resumes the suspended continuation with the result flag taken from the BooleanResult response,
 * handing the caller a plain Boolean.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.auth.response.BooleanResult

internal class ResetPasswordByPhoneSuccessHandler(private val continuation: Continuation<Boolean>) : (BooleanResult) -> Unit {
   override fun invoke(result: BooleanResult) {
      continuation.resume(result.result)
   }
}
