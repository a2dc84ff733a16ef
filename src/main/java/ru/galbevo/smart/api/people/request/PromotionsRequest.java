/*
 * RoboSpice request for one page of a person's promotions.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.people.People;

public class PromotionsRequest extends RetrofitSpiceRequest<Promotable.List, People> {

    private int id;
    private final int offset;
    private final int limit;

    /**
     * offset and limit pass through unchanged as query parameters, so offset 20 with limit 10 asks
     * for the third page of ten.
     */
    public PromotionsRequest(int id, int offset, int limit) {
        super(Promotable.List.class, People.class);
        this.id = id;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public Promotable.List loadDataFromNetwork() {
        return getService().getPromotable(id, offset, limit);
    }
}
