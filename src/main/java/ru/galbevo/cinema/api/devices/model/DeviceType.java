package ru.galbevo.cinema.api.devices.model;

/**
 * Used to specify for the server which type of device
 * corresponds to this particular installation.
 *
 */
public class DeviceType {



    /**
     * Smart(phone) type.
     */
    public final static String TYPE_SMART = "android_app";
    /**
     * Tablet type.
     */
    public final static String TYPE_TAB = "android_tab_app";

}
