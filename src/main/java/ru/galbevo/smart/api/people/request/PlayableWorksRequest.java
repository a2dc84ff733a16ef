/*
 * RoboSpice request that loads a person's playable works with the id set at construction; each
 * entry carries its media object and a movies or serials type.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.people.People;
import ru.galbevo.smart.api.people.model.ListPlayableMedia;

public class PlayableWorksRequest extends RetrofitSpiceRequest<ListPlayableMedia, People> {

    private int id;

    public PlayableWorksRequest(int objectId) {
        super(ListPlayableMedia.class, People.class);

        this.id = objectId;
    }

    @Override
    public ListPlayableMedia loadDataFromNetwork() {
        return getService().getPlayAbleWorks(id);
    }
}
