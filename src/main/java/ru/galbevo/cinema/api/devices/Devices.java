/*
 * Retrofit interface for the device endpoints: registering a new device, disconnecting it, and
 * signing it out. The device id returned by registration is the value the disconnect and sign-out
 * paths take as their {id} segment.
 */
package ru.galbevo.cinema.api.devices;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

import ru.galbevo.cinema.api.devices.model.DeviceId;

/**
 * API interface for devices
 */
public interface Devices {

    /**
     * The form-encoded body uses bracketed keys, so each value nests under device or under device
     * properties, such as device[properties][model]. The reply wraps the new DeviceId in
     * DeviceIdResponse.
     */
    @FormUrlEncoded
    @POST("/api/v1/devices.json")
    public DeviceId.DeviceIdResponse requestNewDeviceId(@Field("device[device_type]") String deviceType,
                                                        @Field("device[properties][name]") String deviceName,
                                                        @Field("device[properties][model]") String deviceModel,
                                                        @Field("device[properties][system_name]") String systemName,
                                                        @Field("device[properties][system_version]") String systemVersion,
                                                        @Field("device[properties][firebase_token]") String firebaseToken);

    /**
     * The {id} segment is replaced by the deviceId string; Void means no response body is read.
     */
    @POST("/api/v1/devices/{id}/disconnect.json")
    public Void disconnect(@Path("id") String deviceId);

    @DELETE("/api/v1/devices/{id}/sign_out.json")
    public Void signOut(@Path("id") String deviceId);
}
