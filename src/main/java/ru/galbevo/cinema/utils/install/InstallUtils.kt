/*
 * Reports when the fixed package "ru.galbevo.cinema" was first installed and when its APK file was
 * last changed, returning null when the package or the value can't be read.
 */
package ru.galbevo.cinema.utils.install

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File
import java.util.Date

private fun firstNonNull(vararg dates: Date?): Date? {
    for (date in dates) {
        if (date != null) return date
    }
    return null
}

/**
 * Reads firstInstallTime through reflection; any of the caught exceptions ends at the null return
 * below.
 */
fun getApkInstallTime(packageManager: PackageManager): Date? {
    try {
        return Date(
            PackageInfo::class.java.getField("firstInstallTime")
                .getLong(
                    packageManager.getPackageInfo("ru.galbevo.cinema", 0)
                )
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // package not found in package manager
    } catch (e: IllegalAccessException) {
        // thrown by reflection
    } catch (e: NoSuchFieldException) {
        // thrown by reflection
    } catch (e: IllegalArgumentException) {
        // thrown by reflection
    } catch (e: SecurityException) {
        // thrown by reflection
    }
    return null
}

/**
 * Uses the modification time of the APK file at sourceDir as the update time, and gives null if
 * the file doesn't exist or the package isn't found.
 */
fun getApkUpdateTime(packageManager: PackageManager): Date? {
    var lastUpd: Date? = null
    try {
        val ai = packageManager.getApplicationInfo("ru.galbevo.cinema", 0)
        val f = File(ai.sourceDir)
        if (f.exists()) {
            lastUpd = Date(f.lastModified())
        }
    } catch (e: PackageManager.NameNotFoundException) {
        lastUpd = null
    }
    return lastUpd
}
