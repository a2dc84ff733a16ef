/*
 * RoboSpice request that loads a person's awards through the People service. The id given at
 * construction is passed unchanged to getAwards when RoboSpice runs the request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.Award;
import ru.galbevo.cinema.api.people.People;

public class AwardsRequest extends RetrofitSpiceRequest<Award.ListResponse, People> {

    private int id;

    public AwardsRequest(int id) {
        super(Award.ListResponse.class, People.class);
        this.id = id;
    }

    @Override
    public Award.ListResponse loadDataFromNetwork() {
        return getService().getAwards(id);
    }
}
