/*
 * RoboSpice request that fetches the current user's profile from My.getUserData as a UserData.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.UserData;

public class GetUserDataRequest extends RetrofitSpiceRequest<UserData, My> {

    /*boilerplate*/

    public GetUserDataRequest() {

        super(UserData.class, My.class);
    }

    /*override*/

    @Override
    public UserData loadDataFromNetwork() throws Exception {

        return getService().getUserData();
    }
}
