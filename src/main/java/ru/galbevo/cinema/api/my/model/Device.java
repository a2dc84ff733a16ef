/*
 * Gson model of a user's device entry, in which the session flags and sign-in time wrap nested
 * device data and its properties. List wraps the user_devices array. equals and hashCode use the
 * same four fields, so equal devices hash alike in sets and maps.
 */
package ru.galbevo.cinema.api.my.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public class Device {
    @SerializedName("device")
    public DeviceData data;
    @SerializedName("last_sign_in_at")
    public String lastSignInAt;
    @SerializedName("signed_in")
    public boolean signedIn;
    @SerializedName("is_current")
    public boolean isCurrent;

    public static class List {
        @SerializedName("user_devices")
        public ArrayList<Device> userDevices;
    }

    public static class DeviceData {
        public String id;
        public String name;
        @SerializedName("user_agent")
        public String userAgent;
        public Properties properties;
        @SerializedName("device_type")
        public String deviceType;
    }

    public static class Properties {
        public String name;
        public String model;
        @SerializedName("system_name")
        public String systemName;
        @SerializedName("system_version")
        public String systemVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null.
        if (!(o instanceof Device)) return false;
        Device device = (Device) o;
        // DeviceData has no equals of its own, so data matches only when both sides are the same
        // instance or both are null.
        return signedIn == device.signedIn &&
                isCurrent == device.isCurrent &&
                Objects.equals(lastSignInAt, device.lastSignInAt) &&
                Objects.equals(data, device.data);
    }

    @Override
    public int hashCode() {
        // Example: with a null time, signedIn true, null data and isCurrent false, the result goes
        // 0, then 1, then 31, then 961.
        int result = lastSignInAt != null ? lastSignInAt.hashCode() : 0;
        result = 31 * result + (signedIn ? 1 : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (isCurrent ? 1 : 0);
        return result;
    }

}
