/*
 * Adds eight identifying headers to a copy of each outgoing request and passes that copy down the
 * chain.
 */
package ru.galbevo.tablet.data.retrofit

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(private val provider: DeviceDataProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // addHeader appends rather than replaces. A header of the same name already on the request
        // stays alongside the new one.
        builder.addHeader("X-SJ-DEVICE-TYPE", provider.deviceType())
        builder.addHeader("X-SJ-DEVICE-NAME", provider.deviceName())
        builder.addHeader("X-SJ-DEVICE-MODEL", provider.deviceModel())
        builder.addHeader("X-SJ-DEVICE-ID", provider.getDeviceId())
        builder.addHeader("X-SJ-OS-NAME", provider.osName)
        builder.addHeader("X-SJ-OS-VERSION", provider.getOsVersion())
        builder.addHeader("X-SJ-APP-VERSION", provider.getAppVersion())
        builder.addHeader("X-SJ-TOKEN", provider.getToken())

        return chain.proceed(builder.build())
    }

}
