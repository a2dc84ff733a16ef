/*
 * Gson model of one authorized device entry. It holds the last sign-in time as a raw string, the
 * signed-in and current-device flags, and a nested DeviceData block with its own Properties.
 * Device.List wraps the user_devices array that AuthorizedDevicesRequest returns. Equality and
 * hashing use the four top-level fields in the same order, so the two stay consistent.
 */
package ru.galbevo.smart.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Device {

    /*fields*/
    @SerializedName("last_sign_in_at")
    public String lastSignInAt;
    @SerializedName("signed_in")
    public boolean signedIn;
    @SerializedName("device")
    public DeviceData data;
    @SerializedName("is_current")
    public boolean isCurrent;


    public static class DeviceData {

        /*fields*/

        public String id;
        public String name;
        public Properties properties;
        @SerializedName("device_type")
        public String deviceType;
        @SerializedName("user_agent")
        public String userAgent;
    }

    public static class Properties {

        public String model;
        public String name;
        @SerializedName("system_version")
        public String systemVersion;
        @SerializedName("system_name")
        public String systemName;
    }

    /*boilerplate*/

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;

        Device device = (Device) o;

        if (signedIn != device.signedIn) return false;
        if (isCurrent != device.isCurrent) return false;
        if (lastSignInAt != null ? !lastSignInAt.equals(device.lastSignInAt) : device.lastSignInAt != null)
            return false;
        // DeviceData does not override equals, so this check passes only when both devices hold
        // the same DeviceData instance, or when both hold none.
        return !(data != null ? !data.equals(device.data) : device.data != null);

    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme. A null string or null data
        // adds 0, and each boolean adds 1 or 0, matching the null handling in equals.
        int result = lastSignInAt != null ? lastSignInAt.hashCode() : 0;
        result = 31 * result + (signedIn ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isCurrent ? 1 : 0);
        return result;
    }

    /**
     * Top-level JSON wrapper whose user_devices array is deserialized into this list.
     */
    public static class List {

        @SerializedName("user_devices")
        public ArrayList<Device> userDevices;
    }

}
