/*
 * Fetches CreditsMedia for one element through RoboSpice: the id and type captured at construction
 * are sent to getCreditsMedia when loadDataFromNetwork runs, and the class given to super types
 * the delivered result.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.CreditsMedia;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;

public class CreditsMediaRequest extends RetrofitSpiceRequest<CreditsMedia, MediaElementsService> {
	private int id;
	private String type;

	public CreditsMediaRequest(int id, String type) {
		super(CreditsMedia.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public CreditsMedia loadDataFromNetwork() {
		return getService().getCreditsMedia(id, type);
	}
}
