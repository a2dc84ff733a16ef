/*
 * Logs the error, which may be null, through Timber, then resumes the suspended continuation with
 * null, so the caller receives no Profile.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.my.response.Profile
import timber.log.Timber

internal class GetUserProfileErrorHandler(private val continuation: Continuation<Profile?>): (Throwable?) -> Unit {
   override fun invoke(e: Throwable?) {
      Timber.e(e)
      continuation.resume(null)
   }
}
