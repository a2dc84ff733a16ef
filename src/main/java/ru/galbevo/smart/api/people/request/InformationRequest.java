/*
 * RoboSpice request that loads a person's details as a Data model, calling the People service with
 * the id given at construction.
 */
package ru.galbevo.smart.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.people.People;
import ru.galbevo.smart.api.people.model.Data;

public class InformationRequest extends RetrofitSpiceRequest<Data, People> {
    private int id;

    public InformationRequest(int id) {
        super(Data.class, People.class);
        this.id = id;
    }

    @Override
    public Data loadDataFromNetwork() {
        return getService().getInformation(id);
    }
}
