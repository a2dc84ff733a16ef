/*
 * RoboSpice request that loads the playable works of a person through the People service. The
 * stored id is passed unchanged to getPlayAbleWorks when RoboSpice runs the request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.people.People;
import ru.galbevo.cinema.api.people.model.ListPlayableMedia;

public class PlayableWorksRequest extends RetrofitSpiceRequest<ListPlayableMedia, People> {

    private int id;

    public PlayableWorksRequest(int id) {
        super(ListPlayableMedia.class, People.class);
        this.id = id;
    }

    @Override
    public ListPlayableMedia loadDataFromNetwork() {
        return getService().getPlayAbleWorks(id);
    }
}
