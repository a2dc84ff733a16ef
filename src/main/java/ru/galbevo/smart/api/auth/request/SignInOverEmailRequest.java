/*
 * RoboSpice request that signs in with email and password and returns the access token from the
 * Auth service. All four values are fixed at construction and passed in the order the service
 * method declares.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.model.AuthorizationToken;

public class SignInOverEmailRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {

    private final String deviceId;
    private final String email;
    private final String password;
    /**
     * Boxed, so the caller may pass null as well as true or false.
     */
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
        return getService().signInOverEmail(deviceId, email, password, performMerge);
    }
}
