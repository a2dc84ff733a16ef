/*
 * RoboSpice request that loads the people a person has collaborated with, through the People
 * collaborations endpoint; the id is fixed at construction and used on each run.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.people.People;
import ru.galbevo.smart.api.people.model.CollaborationsModel;

public class CollaborationsRequest extends RetrofitSpiceRequest<CollaborationsModel, People> {

    private int id;

    public CollaborationsRequest(int objectId) {
        super(CollaborationsModel.class, People.class);

        this.id = objectId;
    }

    @Override
    public CollaborationsModel loadDataFromNetwork() {
        return getService().getCollaborations(id);
    }
}
