package ru.galbevo.tablet.data.utils

import android.os.Build
import java.io.File

/**
 * Root detection, reported only: a build signed with test keys or an su binary in a usual place.
 */
object RootUtil {

    private val suPaths = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/app/Superuser.apk",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/system/sd/xbin/su"
    )

    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
