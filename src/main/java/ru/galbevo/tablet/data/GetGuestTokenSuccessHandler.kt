/*
 * Resumes the suspended continuation with the whole received Token object, so the caller gets the
 * full response.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.auth.response.Token

internal class GetGuestTokenSuccessHandler(private val continuation: Continuation<Token>) : (Token) -> Unit {
   override fun invoke(token: Token) {
      continuation.resume(token)
   }
}
