/*
 * Retrofit service declaring three device endpoints: register a device and get its id back,
 * disconnect a device, and sign a device out. Each method is synchronous, so it runs on the
 * calling thread and returns the parsed response body.
 */
package ru.galbevo.smart.api.devices;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

import ru.galbevo.smart.api.devices.model.DeviceId;

public interface Devices {
	/**
	 * The six values are sent as form fields nested under device and device[properties], and the
	 * response wraps the id the server assigned.
	 */
	@FormUrlEncoded
	@POST("/api/v1/devices.json")
	DeviceId.DeviceIdResponse requestNewDeviceId(
			@Field("device[device_type]") String deviceType,
			@Field("device[properties][name]") String deviceName,
			@Field("device[properties][model]") String deviceModel,
			@Field("device[properties][system_name]") String systemName,
			@Field("device[properties][system_version]") String systemVersion,
			@Field("device[properties][firebase_token]") String firebaseToken);

	/**
	 * The id goes into the URL path, and the Void return carries no data.
	 */
	@POST("/api/v1/devices/{id}/disconnect.json")
	Void disconnect(@Path("id") String id);

	@DELETE("/api/v1/devices/{id}/sign_out.json")
	Void signOut(@Path("id") String id);
}
