/*
 * Extracts only the key string from the TransferKey response and resumes the suspended
 * continuation with that string.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.my.response.TransferKey

internal class GetTransferKeySuccessHandler(private val continuation: Continuation<String>): (TransferKey) -> Unit {
   override fun invoke(result: TransferKey) {
      continuation.resume(result.key)
   }
}
