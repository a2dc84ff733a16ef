/*
 * RoboSpice request that calls requestCodeForPhoneChange on the service with one phone number and
 * returns Void.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;

public class CodeForPhoneChangeRequest extends RetrofitSpiceRequest<Void, My> {

    /**
     * Sent exactly as given, since this class does no validation.
     */
    private String phone;

    public CodeForPhoneChangeRequest(String phone) {
        super(Void.class, My.class);
        this.phone = phone;
    }


    @Override
    public Void loadDataFromNetwork() throws Exception {

        return getService().requestCodeForPhoneChange(phone);
    }
}
