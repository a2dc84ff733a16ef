/*
 * Spice request for signing in with an email and password. The constructor stores the device id,
 * the credentials and the merge flag as final fields, and loadDataFromNetwork later passes them to
 * the Auth service. The returned AuthorizationToken becomes the request result.
 */
package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;

/**
 * {@link SpiceRequest} that requests sign in over email for details
 *
 * It returns {@link AuthorizationToken}
 *
 */
public class SignInOverEmailRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {



    private final String deviceId;
    private final String email;
    private final String password;
    private final Boolean performMerge;




    public SignInOverEmailRequest(String deviceId, String email, String password, Boolean performMerge) {
        super(AuthorizationToken.class, Auth.class);
        this.deviceId = deviceId;
        this.email = email;
        this.password = password;
        this.performMerge = performMerge;
    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {
        // Arguments go out in the same order the constructor takes them: device id, email,
        // password, then the boxed merge flag.
        return getService().signInOverEmail( this.deviceId, this.email, this.password, this.performMerge);
    }

}
