/*
 * Reads two timestamps of this app's package, its first-install time and the last-modified time of
 * its installed APK file; each helper returns null when the lookup fails.
 */
package ru.galbevo.smart.utils.install

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File
import java.util.Date
import ru.galbevo.smart.AppWrapper

fun getApkInstallTime(packageManager: PackageManager) = try {
    val pkgInfo = packageManager.getPackageInfo(AppWrapper.applicationId, 0)
    // The field is read by reflection, so a missing or inaccessible field ends in a catch block
    // and null.
    val firstInstallTime = PackageInfo::class.java.getField("firstInstallTime")
    val timeInLong = firstInstallTime.getLong(pkgInfo)
    Date(timeInLong)
} catch (e: PackageManager.NameNotFoundException) {
    null
} catch (e: IllegalAccessException) {
    null
} catch (e: NoSuchFieldException) {
    null
} catch (e: IllegalArgumentException) {
    null
} catch (e: SecurityException) {
    null
}

fun getApkUpdateTime(packageManager: PackageManager) = try {
    val applicationInfo = packageManager.getApplicationInfo(AppWrapper.applicationId, 0)
    val sourceDir = applicationInfo.sourceDir
    val file = File(sourceDir)
    when (file.exists()) {
        true -> Date(file.lastModified())
        else -> null
    }
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/**
 * Returns the first non-null date in argument order, or null if all are null.
 */
private fun firstNonNull(vararg dates: Date?): Date? {
    for (date in dates) {
        if (date != null) {
            return date
        }
    }
    return null
}
