/*
 * Sorts devices by last sign-in, oldest first, and resumes the continuation with the final
 * listSize entries, the most recent ones.
 */
package ru.galbevo.tablet.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import ru.galbevo.api.models.my.response.Device

internal class GetUserDeviceListSuccessHandler(private val listSize: Int, val continuation: Continuation<List<Device>>): (List<Device>) -> Unit {
   override fun invoke(devices: List<Device>) {
      // With listSize 3 and five devices, the three latest remain in ascending order; fewer
      // devices than listSize returns them all.
      val lastListSize = devices.sortedWith(UserDeviceLastSignInComparator()).takeLast(listSize)
      continuation.resume(lastListSize)
   }
}
