/*
 * Resumes the suspended continuation with the result flag from the BooleanResult response, handing
 * the caller its Boolean? value.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.auth.response.BooleanResult

internal class ChangePasswordSuccessHandler(private val continuation: Continuation<Boolean?>): (BooleanResult) -> Unit {
   override fun invoke(response: BooleanResult) {
      continuation.resume(response.result)
   }
}
