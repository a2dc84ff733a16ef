/*
 * Registers this device with the server as a RoboSpice request. The constructor stores the device
 * and system details and the Firebase token. When the request runs, loadDataFromNetwork passes
 * them in that order to the Devices Retrofit service and returns its DeviceIdResponse.
 */
package ru.galbevo.cinema.api.devices.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.devices.Devices;
import ru.galbevo.cinema.api.devices.model.DeviceId;

public class CreateDeviceIdRequest extends RetrofitSpiceRequest<DeviceId.DeviceIdResponse, Devices> {

	private final String deviceType;
	private final String deviceName;
	private final String deviceModel;
	private final String systemName;
	private final String systemVersion;
	private final String firebaseToken;

	public CreateDeviceIdRequest(String deviceType, String deviceName,
                                 String deviceModel, String systemName,
                                 String systemVersion, String firebaseToken) {
		// Gives the base class the result type and the Retrofit interface that getService()
		// returns.
		super(DeviceId.DeviceIdResponse.class, Devices.class);
		this.deviceType = deviceType;
		this.deviceName = deviceName;
		this.deviceModel = deviceModel;
		this.systemName = systemName;
		this.systemVersion = systemVersion;
		this.firebaseToken = firebaseToken;
	}

	@Override
	public DeviceId.DeviceIdResponse loadDataFromNetwork() {
		// Values go through exactly as stored, with no checks, so a null argument reaches the
		// service call as null.
		return getService().requestNewDeviceId(deviceType, deviceName, deviceModel, systemName, systemVersion, firebaseToken);
	}

}
