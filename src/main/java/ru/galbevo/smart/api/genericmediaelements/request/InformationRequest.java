/*
 * Loads one MediaElement by id and type: loadDataFromNetwork passes both to getInformation and
 * returns whatever parsed object the service yields.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;

public class InformationRequest extends RetrofitSpiceRequest<MediaElement, MediaElementsService> {
	/**
	 * Fixed string shared by every instance, so it does not vary with the id or type requested.
	 */
	public static final String CACHE_KEY = "InformationRequest";
	private int id;
	private String type;

	public InformationRequest(int id, String type) {
		super(MediaElement.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public MediaElement loadDataFromNetwork() {
		return getService().getInformation(id, type);
	}
}
