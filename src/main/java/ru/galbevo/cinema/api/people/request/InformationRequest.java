/*
 * RoboSpice request that loads one person's profile through the People service. The stored id goes
 * unchanged to getInformation when RoboSpice runs the request.
 */
package ru.galbevo.cinema.api.people.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.people.People;
import ru.galbevo.cinema.api.people.model.Data;

public class InformationRequest  extends RetrofitSpiceRequest<Data, People> {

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
