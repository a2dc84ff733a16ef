/*
 * RoboSpice request that loads a person's works through the People service. The id given at
 * construction is passed unchanged to getWorks when RoboSpice runs the request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.people.People;

public class WorksRequest extends RetrofitSpiceRequest<MediaElement.WorksResponse, People> {

    private int id;

    public WorksRequest(int id) {
        super(MediaElement.WorksResponse.class, People.class);
        this.id = id;
    }

    @Override
    public MediaElement.WorksResponse loadDataFromNetwork() {
        return getService().getWorks(id);
    }
}
