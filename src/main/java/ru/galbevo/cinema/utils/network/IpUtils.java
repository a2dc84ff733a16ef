package ru.galbevo.cinema.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import ru.galbevo.api.api.ApiSdk;

/**
 * The device's network facts for a support mail: network name and type, local and external IP.
 */
public class IpUtils {

    private IpUtils() {
    }

    /**
     * The Wi-Fi network's name (SSID), or the active network's type name, or "" offline.
     */
    public static String networkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi != null ? wifi.getConnectionInfo() : null;
            if (wifiInfo != null && wifiInfo.getSSID() != null) return wifiInfo.getSSID();
        }
        return info.getTypeName();
    }

    /**
     * "WIFI", "MOBILE" (with its subtype, e.g. "MOBILE LTE") or "" offline.
     */
    public static String getTypeNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) return "";
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : info.getTypeName() + " " + subtype;
    }

    /**
     * The first non-loopback address of the device, IPv4 or IPv6 as asked, or "".
     */
    public static String getLocalIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    String host = address.getHostAddress();
                    boolean isIPv4 = host.indexOf(':') < 0;
                    if (useIPv4 == isIPv4) {
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            // No interfaces to read.
        }
        return "";
    }

    /**
     * The address the server sees for this device; a network call, so not on the main thread.
     */
    public static String getExtIpAddress() {
        return ApiSdk.INSTANCE.getExtIp().blockingGet();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? info : null;
    }
}
