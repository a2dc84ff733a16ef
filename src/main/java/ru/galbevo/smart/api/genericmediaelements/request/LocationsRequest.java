/*
 * Retrieves a LocationsModel for one element: the constructor keeps id and type, and
 * loadDataFromNetwork forwards them to getLocations when RoboSpice executes the request.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;

public class LocationsRequest extends RetrofitSpiceRequest<LocationsModel, MediaElementsService> {
	private int id;
	private String type;

	public LocationsRequest(int id, String type) {
		super(LocationsModel.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}


	@Override
	public LocationsModel loadDataFromNetwork() {
		return getService().getLocations(id, type);
	}
}
