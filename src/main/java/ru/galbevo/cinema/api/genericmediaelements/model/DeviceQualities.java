/*
 * Serializable holder of per-platform quality strings. getReadableQuality reports only the Android
 * app entry, which is null if it was never set.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import java.io.Serializable;

public class DeviceQualities implements Serializable{
    private String browser;
    private String android_app;
    private String dune_app;
    private String iphone_app;
    private String ipad_app;
    private String windows_phone_app;

    public String getReadableQuality() {
        return android_app;
    }
}
