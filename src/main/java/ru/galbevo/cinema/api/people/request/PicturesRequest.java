/*
 * RoboSpice request that loads the picture list for one person by id. Unlike the media-element
 * variant, the People service takes no type string.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.people.People;

public class PicturesRequest extends RetrofitSpiceRequest<Picture.ListResponse, People> {
    private int id;

    public PicturesRequest(int id) {
        super(Picture.ListResponse.class, People.class);
        this.id = id;
    }

    @Override
    public Picture.ListResponse loadDataFromNetwork() {
        return getService().getPictures(id);
    }
}
