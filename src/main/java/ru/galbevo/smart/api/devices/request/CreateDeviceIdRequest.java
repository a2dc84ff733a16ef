/*
 * RoboSpice request that registers a device. The constructor captures six device properties, and
 * loadDataFromNetwork, run by the spice service, passes them unchanged to
 * Devices.requestNewDeviceId and returns the parsed response.
 */
package ru.galbevo.smart.api.devices.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.devices.Devices;
import ru.galbevo.smart.api.devices.model.DeviceId;

public class CreateDeviceIdRequest extends RetrofitSpiceRequest<DeviceId.DeviceIdResponse,Devices>{
	private final String deviceType;
	private final String deviceName;
	private final String deviceModel;
	private final String systemName;
	private final String systemVersion;
	private final String firebaseToken;

	public CreateDeviceIdRequest(String deviceType, String deviceName, String deviceModel, String systemName, String systemVersion, String firebaseToken) {
		// Gives the base class the result type and the Retrofit interface that getService returns.
		super(DeviceId.DeviceIdResponse.class, Devices.class);
		this.deviceType = deviceType;
		this.deviceName = deviceName;
		this.deviceModel = deviceModel;
		this.systemName = systemName;
		this.systemVersion = systemVersion;
		this.firebaseToken = firebaseToken;
	}

	@Override
	public DeviceId.DeviceIdResponse loadDataFromNetwork(){
		// All six arguments are Strings, so the compiler won't catch a swap; keep this order in
		// line with the interface parameters.
		return getService().requestNewDeviceId(deviceType,deviceName, deviceModel,systemName,systemVersion,firebaseToken);
	}
}
