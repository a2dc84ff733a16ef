/*
 * RoboSpice request that asks the Auth service whether an account exists for the stored email. It
 * returns both existence flags in a UserExistsResponse.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.model.UserExistsResponse;

public class CheckUserExistsByEmailRequest extends RetrofitSpiceRequest<UserExistsResponse, Auth> {

    private String email;

    public CheckUserExistsByEmailRequest(String email) {
        super(UserExistsResponse.class, Auth.class);
        this.email = email;
    }

    @Override
    public UserExistsResponse loadDataFromNetwork() {
        return getService().checkUserExistsByEmail(this.email);
    }
}
