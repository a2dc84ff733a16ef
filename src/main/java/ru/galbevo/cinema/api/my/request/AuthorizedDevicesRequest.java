/*
 * RoboSpice request that takes no arguments, calls getAuthorizedDevices on the Retrofit service
 * when executed, and returns its Device.List result.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.Device;

public class AuthorizedDevicesRequest extends RetrofitSpiceRequest<Device.List, My> {
	public AuthorizedDevicesRequest() {
		super(Device.List.class, My.class);
	}

	@Override
	public Device.List loadDataFromNetwork() {
		return getService().getAuthorizedDevices();
	}
}
