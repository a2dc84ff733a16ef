/*
 * Asks the Devices service to sign out the device with the stored id, run as a RoboSpice request
 * whose result is Void.
 */
package ru.galbevo.cinema.api.devices.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.devices.Devices;

public class SignOutDeviceRequest extends RetrofitSpiceRequest<Void, Devices> {

	private String deviceId;

	public SignOutDeviceRequest(String deviceId) {
		super(Void.class, Devices.class);
		this.deviceId = deviceId;
	}

	@Override
	public Void loadDataFromNetwork() {
		return getService().signOut(deviceId);
	}
}
