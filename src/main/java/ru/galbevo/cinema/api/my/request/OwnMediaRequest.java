/*
 * RoboSpice request for one page of owned media: the offset and limit fixed at construction go to
 * getOwnMedia, and its OwnMedia result is returned.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.OwnMedia;

public class OwnMediaRequest extends RetrofitSpiceRequest<OwnMedia, My> {
	private final int offset, limit;

	public OwnMediaRequest(int offset, int limit) {
		super(OwnMedia.class, My.class);

		this.offset = offset;
		this.limit = limit;
	}

	@Override
	public OwnMedia loadDataFromNetwork() throws Exception {
		return getService().getOwnMedia(offset, limit);
	}
}
