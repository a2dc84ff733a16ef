/*
 * RoboSpice request that registers an account from email and name, with no password in the call,
 * and returns the access token.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.model.AuthorizationToken;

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
        // Parameters are passed by position; deviceId, email and name are all Strings, so swapping
        // any two would still compile.
        return getService().signUpOverEmail(deviceId, email, name, performMerge);
    }
}
