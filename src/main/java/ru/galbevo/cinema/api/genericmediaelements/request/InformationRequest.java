/*
 * RoboSpice request that loads the full MediaElement for one id and type through
 * MediaElementsService.getInformation.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;

public class InformationRequest extends RetrofitSpiceRequest<MediaElement, MediaElementsService> {

    /**
     * Public key string for callers that cache this request's result; the class itself never reads
     * it.
     */
    public static final String CACHE_KEY = "InformationRequest";

    private int id;

    private String type;

    public InformationRequest(int id, String type) {
        super(MediaElement.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * The result's concrete subclass depends on how the service's Gson setup maps the JSON to
     * MediaElement.
     */
    @Override
    public MediaElement loadDataFromNetwork() {
        return getService().getInformation(id, type);
    }

}
