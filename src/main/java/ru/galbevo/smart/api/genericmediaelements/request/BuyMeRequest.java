/*
 * Wraps the service's buy call as a RoboSpice request: the constructor captures element id, type
 * and policy id, and loadDataFromNetwork later forwards all three to buy and returns its
 * MediaRightsModel.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;

public class BuyMeRequest extends RetrofitSpiceRequest<MediaRightsModel, MediaElementsService> {
	private int id;
	private String type;
	private int policyId;

	public BuyMeRequest(int id, String type, int policyId) {
		// Result class types the delivered response; the interface class tells RoboSpice which
		// Retrofit service getService() supplies.
		super(MediaRightsModel.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
		this.policyId = policyId;
	}

	@Override
	public MediaRightsModel loadDataFromNetwork() {
		return getService().buy(id, type, policyId);
	}
}
