/*
 * Queries getPrice for an element id and type and returns the MediaRightsModel it yields, the same
 * result type BuyMeRequest receives from buy; the call happens inside loadDataFromNetwork.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;

public class MediaRightsRequest extends RetrofitSpiceRequest<MediaRightsModel, MediaElementsService> {
	private int id;
	private String type;

	public MediaRightsRequest(int id, String type) {
		super(MediaRightsModel.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public MediaRightsModel loadDataFromNetwork() {
		return getService().getPrice(id, type);
	}
}
