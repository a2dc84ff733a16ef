/*
 * RoboSpice request that fetches a person's personal connections list from the People service.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.feed.model.objects.PersonalConnection;
import ru.galbevo.smart.api.people.People;

public class PersonalConnectionsRequest extends RetrofitSpiceRequest<PersonalConnection.List, People> {

    private int id;

    /**
     * Despite the movieId name, this value fills the person id path segment.
     */
    public PersonalConnectionsRequest(int movieId) {
        super(PersonalConnection.List.class, People.class);
        id = movieId;
    }

    @Override
    public PersonalConnection.List loadDataFromNetwork() {
        return getService().getPersonalConnections(id);
    }
}
