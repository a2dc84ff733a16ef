/*
 * An OkHttp interceptor that adds device, OS and app identification headers, taken from
 * constructor values, to every request before passing it along the chain. Since addHeader appends,
 * an existing header of the same name is kept and a second value is added.
 */
package ru.galbevo.cinema.mindbox

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.galbevo.api.models.base.DeviceType

class EventsHeaderInterceptor(
    val deviceType: DeviceType,
    val deviceName: String,
    val appVersion: String,
    val deviceModel: String,
    val osName: String,
    val osVersion: String,
    val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest: Request = chain.request().newBuilder()
            .addHeader("X-SJ-DEVICE-TYPE", deviceType.type)
            .addHeader("X-SJ-DEVICE-NAME", deviceName)
            .addHeader("X-SJ-DEVICE-MODEL", deviceModel)
            .addHeader("X-SJ-OS-NAME", osName)
            .addHeader("X-SJ-OS-VERSION", osVersion)
            .addHeader("X-SJ-APP-VERSION", appVersion)
            .addHeader("User-Agent", userAgent)
            .build()
        return chain.proceed(newRequest)
    }
}
