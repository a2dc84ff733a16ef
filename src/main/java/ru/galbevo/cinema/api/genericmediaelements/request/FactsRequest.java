/*
 * RoboSpice request that loads the fact list for one media element. The element is identified by
 * its numeric id plus a type string that selects the kind of element; the movie and serial
 * subclasses fix that type.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class FactsRequest extends RetrofitSpiceRequest<Fact.ListResponse, MediaElementsService> {
    private int id;
    private String type;

    /**
     * Both values are kept until loadDataFromNetwork passes them unchanged to
     * MediaElementsService.getFacts.
     */
    public FactsRequest(int id, String type) {
        super(Fact.ListResponse.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    @Override
    public Fact.ListResponse loadDataFromNetwork() {
        return getService().getFacts(id, type);
    }
}
