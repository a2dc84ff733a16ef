/*
 * RoboSpice request that calls My.signOut and yields no result.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;

public class SignOutRequest extends RetrofitSpiceRequest<Void, My> {

    /*boilerplate*/

    public SignOutRequest() {

        super(Void.class, My.class);
    }

    /*override*/

    @Override
    public Void loadDataFromNetwork() throws Exception {

        return getService().signOut();
    }
}
