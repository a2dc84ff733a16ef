package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;

/**
 * {@link SpiceRequest} that requests new pin code
 * for specified phone number.
 * Upon the call to servers,
 * it executes call to api to create new pin code.
 *
 */
public class NewPinCodeRequest extends RetrofitSpiceRequest<Void, Auth> {

    private String phone;

    public NewPinCodeRequest(String phone) {
        super(Void.class, Auth.class);
        this.phone = phone;
    }

    /**
     * The result is Void, so a caller learns only whether the call succeeded or failed.
     */
    @Override
    public Void loadDataFromNetwork() {
        return getService().requestPinCode(this.phone);
    }

}
