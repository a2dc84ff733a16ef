/*
 * RoboSpice request that reads the Rate of one media element through MediaElementsService.getRate,
 * the read-side counterpart of PutRateRequest.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

public class RateRequest extends RetrofitSpiceRequest<Rate, MediaElementsService> {

    private int id;

    private String type;

    public RateRequest(int id, String type) {
        super(Rate.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * Declares throws Exception, so any checked failure from the call reaches RoboSpice as a
     * request failure.
     */
    @Override
    public Rate loadDataFromNetwork() throws Exception {
        return getService().getRate(id, type);
    }

}
