/*
 * RoboSpice request that fetches the CreditsMedia of one media element, given by id and type,
 * through MediaElementsService.getCreditsMedia.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.CreditsMedia;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class CreditsMediaRequest extends RetrofitSpiceRequest<CreditsMedia, MediaElementsService> {

    private int id;

    private String type;

    public CreditsMediaRequest(int id, String type) {
        super(CreditsMedia.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    /**
     * The fields are set only in the constructor, so repeated executions of one instance query the
     * same element.
     */
    @Override
    public CreditsMedia loadDataFromNetwork() {
        return getService().getCreditsMedia(id, type);
    }

}
