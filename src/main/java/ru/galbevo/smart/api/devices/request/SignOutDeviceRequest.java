/*
 * RoboSpice request that calls the sign-out endpoint, a DELETE, for the given device id and
 * returns no data.
 */
package ru.galbevo.smart.api.devices.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.devices.Devices;

public class SignOutDeviceRequest extends RetrofitSpiceRequest<Void,Devices> {
	private  String deviceId;
	public SignOutDeviceRequest(String deviceId) {
		// Void.class because the call yields no result.
		super(Void.class, Devices.class);
		this.deviceId = deviceId;
	}
	@Override
	public Void loadDataFromNetwork() {
		return getService().signOut(deviceId);
	}
}
