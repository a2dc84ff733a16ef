/*
 * Logs any error passed to it at debug level under the media fragment's tag.
 */
package ru.galbevo.smart.newsfeedFull

import android.util.Log

private object RemoveFavoriteErrorLogger : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Log.d(NewsfeedFullMediaFragment.TAG, "setFilmsOnGalbevo: error: $error")
    }
}
