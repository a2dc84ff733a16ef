/*
 * Passes the received Profile, null included, straight to the suspended continuation, resuming the
 * caller with it unchanged.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.my.response.Profile

internal class ChangeProfileInfoSuccessHandler(private val continuation: Continuation<Profile?>): (Profile?) -> Unit {
   override fun invoke(profile: Profile?) {
      continuation.resume(profile)
   }
}
