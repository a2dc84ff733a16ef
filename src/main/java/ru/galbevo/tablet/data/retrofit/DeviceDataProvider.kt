/*
 * Supplies the device, OS, app and user values that HeaderInterceptor sends with each request.
 * Each getter reads its source on every call, so a changed token is picked up by the next request.
 */
package ru.galbevo.tablet.data.retrofit

import android.os.Build
import javax.inject.Inject
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.common.storage.PreferenceManager
import ru.galbevo.tablet.AppTablet

class DeviceDataProvider @Inject constructor(
    private val userManager: UserManager
) {

    fun getToken(): String {
        return userManager.token
    }

    fun getAppVersion(): String {
        // E.g. versionName 2.0 and versionCode 15 give "2.0(15)".
        return AppTablet.versionName + "(" + AppTablet.versionCode + ")"
    }

    fun getDeviceId(): String {
        return PreferenceManager.getDeviceUUID()
    }

    fun deviceName(): String {
        return Build.MODEL
    }

    fun deviceModel(): String {
        return Build.MODEL
    }

    val osName: String
        get() = "Android"

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun deviceType(): String {
        return "android_tab"
    }

}
