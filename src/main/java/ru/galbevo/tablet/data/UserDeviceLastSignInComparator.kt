/*
 * Orders devices by lastSignIn ascending through compareValues, which places a null value before
 * any non-null one.
 */
package ru.galbevo.tablet.data

import kotlin.comparisons.compareValues
import ru.galbevo.api.models.my.response.Device

internal class UserDeviceLastSignInComparator: Comparator<Device> {
   override fun compare(o1: Device, o2: Device): Int = compareValues(o1.lastSignIn, o2.lastSignIn)
}
