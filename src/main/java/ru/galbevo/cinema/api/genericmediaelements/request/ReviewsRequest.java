/*
 * RoboSpice request that fetches the list of reviews for one media element, given by id and type,
 * through MediaElementsService.getReviews.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class ReviewsRequest extends RetrofitSpiceRequest<Review.ListResponse, MediaElementsService> {

    private int id;

    private String type;

    public ReviewsRequest(int id, String type) {
        super(Review.ListResponse.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * Returns the Review.ListResponse wrapper as parsed, with no extra filtering or paging.
     */
    @Override
    public Review.ListResponse loadDataFromNetwork() {
        return getService().getReviews(id, type);
    }

}
