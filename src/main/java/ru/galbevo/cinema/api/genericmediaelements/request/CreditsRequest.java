/*
 * RoboSpice request that loads the Credits of one media element, given by id and type, through
 * MediaElementsService.getCredits.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Credits;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class CreditsRequest extends RetrofitSpiceRequest<Credits, MediaElementsService> {

    private int id;

    private String type;

    public CreditsRequest(int id, String type) {
        super(Credits.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * RoboSpice calls this off the caller's thread and delivers the returned Credits, or the
     * thrown error, to the request listener.
     */
    @Override
    public Credits loadDataFromNetwork() {
        return getService().getCredits(id, type);
    }

}
