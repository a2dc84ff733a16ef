/*
 * RoboSpice request that reads the current rights and price of one media element through
 * MediaElementsService.getPrice.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;

public class MediaRightsRequest extends RetrofitSpiceRequest<MediaRightsModel, MediaElementsService> {

    private int id;

    private String type;

    public MediaRightsRequest(int id, String type) {
        super(MediaRightsModel.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * Returns the same MediaRightsModel type as the buy request, so one handler can process both
     * price lookups and purchase results.
     */
    @Override
    public MediaRightsModel loadDataFromNetwork() {
        return getService().getPrice(id, type);
    }

}
