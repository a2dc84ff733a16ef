/*
 * Reads an element's Rate by forwarding the stored id and type to getRate; loadDataFromNetwork
 * declares Exception, so service failures reach RoboSpice unchanged.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

public class RateRequest extends RetrofitSpiceRequest<Rate, MediaElementsService> {
	private int id;
	private String type;

	public RateRequest(int id, String type) {
		super(Rate.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public Rate loadDataFromNetwork() throws Exception {
		return getService().getRate(id, type);
	}
}
