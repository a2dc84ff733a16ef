/*
 * RoboSpice request that fetches the LocationsModel for one media element, given by id and type,
 * through MediaElementsService.getLocations.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;

public class LocationsRequest extends RetrofitSpiceRequest<LocationsModel, MediaElementsService> {

    private int id;

    private String type;

    public LocationsRequest(int id, String type) {
        super(LocationsModel.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * Each execution is a fresh network call with the id and type captured when the request was
     * built.
     */
    @Override
    public LocationsModel loadDataFromNetwork() {
        return getService().getLocations(id, type);
    }

}
