package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.model.UserExistsResponse;

/**
 * {@link SpiceRequest} that checks user by email as
 * a part of sign in process.
 *
 */
public class CheckUserExistsByEmailRequest extends RetrofitSpiceRequest<UserExistsResponse, Auth> {


    private String email;

    public CheckUserExistsByEmailRequest(String email) {
        super(UserExistsResponse.class, Auth.class);
        this.email = email;
    }

    /**
     * RoboSpice runs this off the main thread; the email is passed to the Auth service exactly as
     * given.
     */
    @Override
    public UserExistsResponse loadDataFromNetwork() {
        return getService().checkUserExistsByEmail(email);
    }

}
