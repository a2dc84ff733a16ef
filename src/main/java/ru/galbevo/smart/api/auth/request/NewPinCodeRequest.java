/*
 * RoboSpice request that asks the Auth service to send a PIN code to the stored phone. It yields
 * no data, so only success or failure matters.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;

public class NewPinCodeRequest extends RetrofitSpiceRequest<Void, Auth> {

    private String phone;

    public NewPinCodeRequest(String phone) {
        super(Void.class, Auth.class);
        this.phone = phone;
    }

    @Override
    public Void loadDataFromNetwork(){
        return getService().requestPinCode(this.phone);
    }

}
