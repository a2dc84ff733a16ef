/*
 * RoboSpice request that fetches the trailers of one media element, given by id and type, through
 * MediaElementsService.getTrailers, returning a Trailer.ListResponse.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class TrailersRequest extends RetrofitSpiceRequest<Trailer.ListResponse, MediaElementsService> {

    private int id;

    private String type;

    public TrailersRequest(int id, String type) {
        super(Trailer.ListResponse.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * The type string goes to the service as given, with no validation here.
     */
    @Override
    public Trailer.ListResponse loadDataFromNetwork() {
        return getService().getTrailers(id, type);
    }

}
