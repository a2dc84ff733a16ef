package ru.galbevo.smart.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import ru.galbevo.api.api.ApiSdk;

/**
 * Network facts for the mail to the developers: the network's name and type, the device's own
 * address and the address the server sees.
 */
public class IpUtils {

    /**
     * The Wi-Fi network's name, or the name of the active network's type; empty when offline.
     */
    public static String networkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifi != null ? wifi.getConnectionInfo() : null;
            if (wifiInfo != null && wifiInfo.getSSID() != null) return wifiInfo.getSSID();
        }
        return info.getExtraInfo() != null ? info.getExtraInfo() : info.getTypeName();
    }

    /**
     * "WIFI", "MOBILE" and the like, with the subtype for mobile networks; empty when offline.
     */
    public static String getTypeNet(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null) return "";
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.isEmpty() ? info.getTypeName() : info.getTypeName() + " " + subtype;
    }

    /**
     * The first non-loopback address of the device's interfaces (IPv4 only when asked); empty
     * when there is none.
     */
    public static String getLocalIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 && isIPv4) return address.getHostAddress();
                    if (!useIPv4 && !isIPv4) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException | NullPointerException ignored) {
        }
        return "";
    }

    /**
     * The address the server sees for this device; blocks, so call it off the main thread.
     */
    public static String getExtIpAddress() {
        return ApiSdk.INSTANCE.getExtIp().blockingGet();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
