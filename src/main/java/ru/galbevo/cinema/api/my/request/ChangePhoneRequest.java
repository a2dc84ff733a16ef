/*
 * RoboSpice request that submits a phone number and a code to the service's changePhone call and
 * returns Void.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;

public class ChangePhoneRequest extends RetrofitSpiceRequest<Void, My> {

    /**
     * Package-private fields, set once in the constructor and read when the request runs.
     */
    String phone, code;

    public ChangePhoneRequest(String phone, String code) {
        super(Void.class, My.class);
        this.phone = phone;
        this.code = code;
    }


    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().changePhone(phone, code);
    }
}
