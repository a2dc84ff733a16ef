/*
 * RoboSpice request that sends a phone number together with a code to My.changePhone. Both values
 * are passed as given, and the request yields no result.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;

public class ChangePhoneRequest extends RetrofitSpiceRequest<Void, My> {

    /*fields*/

    String phone;
    String code;

    /*boilerplate*/

    public ChangePhoneRequest(String phone, String code) {

        super(Void.class, My.class);

        this.phone = phone;
        this.code = code;
    }

    /*override*/

    @Override
    public Void loadDataFromNetwork() throws Exception {

        return getService().changePhone(phone, code);
    }
}
