/*
 * Asks the Devices service to disconnect the device with the stored id, run as a RoboSpice request
 * whose result is Void.
 */
package ru.galbevo.cinema.api.devices.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.devices.Devices;

public class DisconnectDeviceRequest extends RetrofitSpiceRequest<Void, Devices> {

	private String deviceId;

	public DisconnectDeviceRequest(String deviceId) {
		super(Void.class, Devices.class);
		this.deviceId = deviceId;
	}

	@Override
	public Void loadDataFromNetwork() {
		return getService().disconnect(deviceId);
	}
}
