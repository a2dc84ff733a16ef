/*
 * RoboSpice request that loads one page of a person's promotions through the People service. The
 * id, offset and limit fixed at construction are handed unchanged to getPromotable, so each page
 * needs its own request object.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.people.People;

public class PromotionsRequest extends RetrofitSpiceRequest<Promotable.List, People> {

    private int id;
    private final int offset, limit;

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
