/*
 * RoboSpice request that asks My.requestCodeForPhoneChange for a code for the given phone number.
 * It returns nothing. The code parameter of ChangePhoneRequest takes a code alongside the same
 * kind of number.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;

public class CodeForPhoneChangeRequest extends RetrofitSpiceRequest<Void, My> {

    /*fields*/

    private String phone;

    /*boilerplate*/

    public CodeForPhoneChangeRequest(String phone) {

        super(Void.class, My.class);

        this.phone = phone;
    }

    /*override*/

    @Override
    public Void loadDataFromNetwork() throws Exception {

        return getService().requestCodeForPhoneChange(phone);
    }
}
