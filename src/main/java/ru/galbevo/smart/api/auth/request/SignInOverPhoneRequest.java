/*
 * RoboSpice request that signs in with a phone number and the received code and returns an access
 * token. The constructor takes phone before deviceId, following the service signature, whereas the
 * email requests put deviceId first.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.model.AuthorizationToken;

public class SignInOverPhoneRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {

    private final String phone;
    private final String deviceId;
    private final String code;
    private final String name;
    private final Boolean performMerge;

    public SignInOverPhoneRequest(String phone, String deviceId, String code, String name, Boolean performMerge) {
        super(AuthorizationToken.class, Auth.class);
        this.phone = phone;
        this.deviceId = deviceId;
        this.code = code;
        this.name = name;
        this.performMerge = performMerge;
    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {

        // Argument order must match signInOverPhone exactly: all but the last are Strings, so a
        // swap would still compile.
        return getService().signInOverPhone(phone, deviceId, code, name, performMerge);
    }
}
