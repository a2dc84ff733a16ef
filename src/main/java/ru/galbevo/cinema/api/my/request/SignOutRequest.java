/*
 * RoboSpice request that calls the service's signOut method with no arguments and returns Void; an
 * exception surfaces as a request failure.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;

public class SignOutRequest extends RetrofitSpiceRequest<Void,My>{

    public SignOutRequest() {
        super(Void.class, My.class);
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().signOut();
    }
}
