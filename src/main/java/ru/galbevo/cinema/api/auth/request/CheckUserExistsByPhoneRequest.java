package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.model.UserExistsResponse;

/**
 * {@link SpiceRequest} that checks user by phone as
 * a part of sign in process.
 *
 */
public class CheckUserExistsByPhoneRequest extends RetrofitSpiceRequest<UserExistsResponse, Auth> {

    private String phone;

    public CheckUserExistsByPhoneRequest(String phone) {
        super(UserExistsResponse.class, Auth.class);
        this.phone = phone;
    }

    /**
     * RoboSpice runs this off the main thread; the phone is passed to the Auth service exactly as
     * given.
     */
    @Override
    public UserExistsResponse loadDataFromNetwork() {
        return getService().checkUserExistsByPhone(phone);
    }
}
