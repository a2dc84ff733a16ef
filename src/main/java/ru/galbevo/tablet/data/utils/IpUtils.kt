package ru.galbevo.tablet.data.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Network facts for the tech information report: the active network's name and type and the
 * device's own address.
 */
object IpUtils {

    @Suppress("DEPRECATION")
    private fun activeNetwork(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo

    /**
     * The active network's extra name (the Wi-Fi SSID, the mobile APN), or an empty string.
     */
    @Suppress("DEPRECATION")
    fun networkName(context: Context): String = activeNetwork(context)?.extraInfo.orEmpty()

    /**
     * The first address of an interface that is up and not the loopback one, IPv4 only when
     * useIPv4 is set; an empty string when there is none.
     */
    fun getLocalIPAddress(useIPv4: Boolean): String {
        val interfaces = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        for (networkInterface in interfaces) {
            if (!networkInterface.isUp || networkInterface.isLoopback) continue
            for (address in networkInterface.inetAddresses.toList()) {
                if (address.isLoopbackAddress) continue
                if (useIPv4 && address !is Inet4Address) continue
                return address.hostAddress.orEmpty().substringBefore('%')
            }
        }
        return ""
    }

    /**
     * The active network's type name (WIFI, MOBILE, ETHERNET), or an empty string offline.
     */
    @Suppress("DEPRECATION")
    fun getTypeNet(context: Context): String = activeNetwork(context)?.typeName.orEmpty()
}
