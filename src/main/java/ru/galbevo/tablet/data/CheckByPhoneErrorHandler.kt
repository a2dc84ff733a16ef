/*
 * A stateless singleton that only writes the error's message to the Android error log.
 */
package ru.galbevo.tablet.data

import android.util.Log

internal object CheckByPhoneErrorHandler : (Throwable) -> Unit {
   private const val TAG = "CheckUserByEmailUseCase"
   override fun invoke(error: Throwable) {
      Log.e(TAG,"error: ${error.message}")
   }
}
