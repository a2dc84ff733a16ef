/*
 * RoboSpice request that loads a person's personal connections through the People service. The id
 * given at construction is passed unchanged to getPersonalConnections when RoboSpice runs the
 * request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.feed.model.objects.PersonalConnection;
import ru.galbevo.cinema.api.people.People;

public class PersonalConnectionsRequest  extends RetrofitSpiceRequest<PersonalConnection.List, People> {

    private int id;

    public PersonalConnectionsRequest(int id) {
        super(PersonalConnection.List.class, People.class);
        this.id = id;
    }

    @Override
    public PersonalConnection.List loadDataFromNetwork() {
        return getService().getPersonalConnections(id);
    }
}
