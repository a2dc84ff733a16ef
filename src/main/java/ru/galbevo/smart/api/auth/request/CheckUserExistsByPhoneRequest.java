/*
 * RoboSpice request that checks, through the Auth service, whether an account exists for the
 * stored phone number. It yields the exists and code_exists flags.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.model.UserExistsResponse;

public class CheckUserExistsByPhoneRequest extends RetrofitSpiceRequest<UserExistsResponse, Auth> {

    private String phone;

    public CheckUserExistsByPhoneRequest(String phone) {
        super(UserExistsResponse.class, Auth.class);
        this.phone = phone;
    }

    @Override
    public UserExistsResponse loadDataFromNetwork() {
        return getService().checkUserExistsByPhone(this.phone);
    }
}
