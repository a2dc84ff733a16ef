/*
 * Spice request for signing up with an email and a name. The constructor keeps the device id,
 * email, name and merge flag, and loadDataFromNetwork passes them to the Auth signUpOverEmail
 * call. The AuthorizationToken the service returns is the request's result.
 */
package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;

/**
 * {@link SpiceRequest} that requests sign up over email for details
 *
 * It returns {@link AuthorizationToken}
 *
 */
public class SignUpOverEmailRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {



    private final String deviceId;
    private final String email;
    private final String name;
    private final Boolean performMerge;

    public SignUpOverEmailRequest(String deviceId, String email, String name, Boolean performMerge) {
        super(AuthorizationToken.class, Auth.class);
        this.deviceId = deviceId;
        this.email = email;
        this.name = name;
        this.performMerge = performMerge;
    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {
        // The call takes no password, only the device id, email, name and merge flag, in the
        // constructor's order.
        return getService().signUpOverEmail( this.deviceId, this.email, this.name, this.performMerge);
    }
}
