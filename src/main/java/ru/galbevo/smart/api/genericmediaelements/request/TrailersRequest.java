/*
 * Fetches a Trailer.ListResponse for one element: id and type, kept from construction, are passed
 * to getTrailers when RoboSpice runs loadDataFromNetwork.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Trailer;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;

public class TrailersRequest extends RetrofitSpiceRequest<Trailer.ListResponse, MediaElementsService> {
	private int id;
	private String type;

	public TrailersRequest(int id, String type) {
		super(Trailer.ListResponse.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public Trailer.ListResponse loadDataFromNetwork() {
		return getService().getTrailers(id, type);
	}
}
