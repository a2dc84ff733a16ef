/*
 * Fetches Credits for one element: id and type are stored by the constructor and passed unchanged
 * to getCredits when RoboSpice runs loadDataFromNetwork off the calling thread.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Credits;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;

public class CreditsRequest extends RetrofitSpiceRequest<Credits, MediaElementsService> {
	private int id;
	private String type;

	public CreditsRequest(int id, String type) {
		super(Credits.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public Credits loadDataFromNetwork() {
		return getService().getCredits(id, type);
	}
}
