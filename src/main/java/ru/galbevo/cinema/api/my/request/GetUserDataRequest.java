/*
 * RoboSpice request with no parameters that loads UserData from the service's getUserData call and
 * returns it.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.UserData;

public class GetUserDataRequest extends RetrofitSpiceRequest<UserData,My>{

    public GetUserDataRequest() {
        super(UserData.class, My.class);
    }

    @Override
    public UserData loadDataFromNetwork() throws Exception {
        return getService().getUserData();
    }
}
