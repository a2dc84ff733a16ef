/*
 * Logs promotable request errors at debug level under the media fragment's tag.
 */
package ru.galbevo.smart.newsfeedFull

import android.util.Log

private object PromotableRequestErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Log.d(NewsfeedFullMediaFragment.TAG, "promotableRequest: error: $error")
    }
}
