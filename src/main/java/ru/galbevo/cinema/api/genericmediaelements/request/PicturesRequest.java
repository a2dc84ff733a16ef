/*
 * RoboSpice request that loads the picture list for one media element. The element is identified
 * by its numeric id plus a type string; the movie and serial subclasses fix that type.
 */
package ru.galbevo.cinema.api.genericmediaelements.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.genericmediaelements.MediaElementsService;

public class PicturesRequest extends RetrofitSpiceRequest<Picture.ListResponse, MediaElementsService> {
    private int id;
    private String type;

    /**
     * Both values are kept until loadDataFromNetwork passes them unchanged to
     * MediaElementsService.getPictures.
     */
    public PicturesRequest(int id, String type) {
        super(Picture.ListResponse.class, MediaElementsService.class);
        this.id = id;
        this.type = type;
    }

    @Override
    public Picture.ListResponse loadDataFromNetwork() {
        return getService().getPictures(id, type);
    }

}
