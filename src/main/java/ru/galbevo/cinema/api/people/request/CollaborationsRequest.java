/*
 * RoboSpice request that loads the people a person has collaborated with. The id given at
 * construction is passed unchanged to getCollaborations when RoboSpice runs the request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.people.People;
import ru.galbevo.cinema.api.people.model.CollaborationsModel;

public class CollaborationsRequest  extends RetrofitSpiceRequest<CollaborationsModel, People> {

    private int id;

    public CollaborationsRequest(int id) {
        super(CollaborationsModel.class, People.class);
        this.id = id;
    }

    @Override
    public CollaborationsModel loadDataFromNetwork() {
        return getService().getCollaborations(id);
    }
}
