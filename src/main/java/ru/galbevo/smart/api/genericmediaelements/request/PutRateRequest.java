/*
 * Sends a rating for an element through putRate and returns the resulting Rate; any exception from
 * the service propagates out of loadDataFromNetwork to RoboSpice.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

public class PutRateRequest extends RetrofitSpiceRequest<Rate, MediaElementsService> {
	private int id;
	private int rate;
	private String type;

	public PutRateRequest(int placeId, int rate, String type) {
		super(Rate.class, MediaElementsService.class);
		// The constructor parameter named placeId is stored as id and sent as the first argument,
		// with rate and type following in that order.
		this.id = placeId;
		this.rate = rate;
		this.type = type;
	}

	@Override
	public Rate loadDataFromNetwork() throws Exception {
		return getService().putRate(id, rate, type);
	}
}
