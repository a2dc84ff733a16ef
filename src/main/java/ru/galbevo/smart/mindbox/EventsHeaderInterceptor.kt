/*
 * Adds fixed device and app headers to every outgoing OkHttp request before passing it down the
 * chain.
 */
package ru.galbevo.smart.mindbox

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.galbevo.api.models.base.DeviceType

/**
 * All values are fixed at construction, so every request gets identical headers.
 */
class EventsHeaderInterceptor (
    val deviceType: DeviceType,
    val deviceName: String,
    val appVersion: String,
    val deviceModel: String,
    val osName: String,
    val osVersion: String,
    val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        // addHeader appends, so a User-Agent already on the request stays alongside this one
        // instead of being replaced.
        val requestBuilder: Request.Builder = original.newBuilder()
                .addHeader("X-SJ-DEVICE-TYPE", deviceType.type)
                .addHeader("X-SJ-DEVICE-NAME", deviceName)
                .addHeader("X-SJ-DEVICE-MODEL", deviceModel)
                .addHeader("X-SJ-OS-NAME", osName)
                .addHeader("X-SJ-OS-VERSION", osVersion)
                .addHeader("X-SJ-APP-VERSION", appVersion)
                .addHeader("User-Agent", userAgent)
        val request: Request = requestBuilder.build()
        // Only the rebuilt request goes on, so later interceptors see the added headers.
        return chain.proceed(request)
    }
}
