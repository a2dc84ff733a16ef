/*
 * RoboSpice request that buys one media element by calling MediaElementsService.buy with the
 * stored id, type and policy id, and returns the resulting MediaRightsModel.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;

public class BuyMeRequest extends RetrofitSpiceRequest<MediaRightsModel, MediaElementsService> {

    private int id;

    private String type;

    /**
     * Passed as the third argument to buy, with no range check here.
     */
    private int policyId;

    public BuyMeRequest(int id, String type, int policyId) {
        super(MediaRightsModel.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
        this.policyId = policyId;
    }

    /**
     * Runs in RoboSpice's background worker, so the blocking Retrofit call stays off the caller's
     * thread.
     */
    @Override
    public MediaRightsModel loadDataFromNetwork() {
        return getService().buy(id, type, policyId);
    }

}
