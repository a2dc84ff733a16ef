/*
 * Fetches a Review.ListResponse for one element: id and type, kept from construction, are passed
 * to getReviews when RoboSpice runs loadDataFromNetwork.
 */
package ru.galbevo.smart.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Review;
import ru.galbevo.smart.api.genericmediaelements.MediaElementsService;

public class ReviewsRequest extends RetrofitSpiceRequest<Review.ListResponse, MediaElementsService> {
	private int id;
	private String type;

	public ReviewsRequest(int id, String type) {
		super(Review.ListResponse.class, MediaElementsService.class);
		this.id = id;
		this.type = type;
	}

	@Override
	public Review.ListResponse loadDataFromNetwork() {
		return getService().getReviews(id, type);
	}
}
