/*
 * Fetches one page of Promotable.List for an element: id and type select the element, while offset
 * and limit, fixed at construction, are forwarded to getPromotable, so each further page needs a
 * new request instance.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;

public class PromotionsRequest extends RetrofitSpiceRequest<Promotable.List, MediaElementsService> {
	private int id;
	private String type;
	private final int offset;
	private final int limit;

	public PromotionsRequest(int id, String type, int offset, int limit) {
		super(Promotable.List.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
		this.offset = offset;
		this.limit = limit;
	}

	@Override
	public Promotable.List loadDataFromNetwork() {
		return getService().getPromotable(id, type, offset, limit);
	}
}
