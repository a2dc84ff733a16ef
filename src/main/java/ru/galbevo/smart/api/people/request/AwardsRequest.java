/*
 * RoboSpice request that fetches a person's awards through the People service when it runs.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.Award;
import ru.galbevo.smart.api.people.People;

public class AwardsRequest extends RetrofitSpiceRequest<Award.ListResponse, People> {
    private int id;

    /**
     * The movieId argument is stored as the id used in the person awards path.
     */
    public AwardsRequest(int movieId) {
        super(Award.ListResponse.class, People.class);
        id = movieId;
    }

    @Override
    public Award.ListResponse loadDataFromNetwork() {
        return getService().getAwards(id);
    }
}
