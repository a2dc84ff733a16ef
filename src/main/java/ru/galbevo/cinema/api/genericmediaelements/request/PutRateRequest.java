/*
 * RoboSpice request that submits a user rating for one media element through
 * MediaElementsService.putRate and returns the stored Rate.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

public class PutRateRequest extends RetrofitSpiceRequest<Rate, MediaElementsService> {

    private int id;

    private int rate;

    private String type;

    /**
     * The argument order is (id, rate, type), unlike the read-only requests' (id, type), because
     * it mirrors putRate's own parameter order.
     */
    public PutRateRequest(int id, int rate, String type) {
        super(Rate.class, MediaElementsService.class);
        this.id = id;
        this.rate = rate;
        this.type = type;
    }

    @Override
    public Rate loadDataFromNetwork() throws Exception {
        return getService().putRate(id, rate, type);
    }

}
