/*
 * RoboSpice request for one page of favorite people: the offset and limit given at construction
 * are forwarded to getFavoritePeople, and its FavoritePeople result is returned.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.FavoritePeople;

public class FavoritePeopleRequest extends RetrofitSpiceRequest<FavoritePeople, My> {
	/**
	 * Final, so a single request instance always fetches the same page.
	 */
	private final int offset, limit;

	public FavoritePeopleRequest(int offset, int limit) {
		super(FavoritePeople.class, My.class);
		this.offset = offset;
		this.limit = limit;
	}

	@Override
	public FavoritePeople loadDataFromNetwork() throws Exception {
		return getService().getFavoritePeople(offset, limit);
	}
}
