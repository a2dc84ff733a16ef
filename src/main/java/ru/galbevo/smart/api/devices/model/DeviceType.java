/*
 * String constants for the device type values the client can report.
 */
package ru.galbevo.smart.api.devices.model;

public class DeviceType {
	public static final String TYPE_TAB = "android_tab_app";
	public static final String TYPE_SMART = "android_app";
}
