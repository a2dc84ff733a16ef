/*
 * RoboSpice request that fetches one window of promotable items linked to a media element through
 * MediaElementsService.getPromotable.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class PromotionsRequest extends RetrofitSpiceRequest<Promotable.List, MediaElementsService> {


    private int id;

    private String type;

    /**
     * offset and limit are final and go unchanged to getPromotable as its last two arguments; the
     * caller builds a new request for each further window.
     */
    private final int offset;

    private final int limit;

    public PromotionsRequest(int id, String type, int offset, int limit) {
        super(Promotable.List.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * No bounds check on offset or limit, so negative or zero values reach the service as given.
     */
    @Override
    public Promotable.List loadDataFromNetwork() {
        return getService().getPromotable(id, type, offset, limit);
    }

}
