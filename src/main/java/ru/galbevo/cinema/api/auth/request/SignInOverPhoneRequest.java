/*
 * Spice request for signing in with a phone number and code. The constructor stores the phone,
 * device id, code, name and merge flag in final fields. loadDataFromNetwork then passes them to
 * the Auth signInOverPhone call and returns the resulting AuthorizationToken as the request
 * result.
 */
package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;

/**
 * {@link SpiceRequest} that requests sign in over phone for details
 *
 * It returns {@link AuthorizationToken}
 *
 * @see {@link ru.galbevo.cinema.api.auth.Auth#signInOverPhone}
 *
 */
public class SignInOverPhoneRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {

    private final String deviceId;
    private final String name;
    private final String code;
    private final String phone;
    private final Boolean performMerge;


    /**
     * The parameter order (phone, deviceId, code, name, performMerge) differs from the field
     * declaration order. It matches the service call below, so callers must follow this order and
     * not the field order.
     */
    public SignInOverPhoneRequest(String phone, String deviceId, String code, String name,
                                  Boolean performMerge) {
        super(AuthorizationToken.class, Auth.class);
        this.phone = phone;
        this.deviceId = deviceId;
        this.code = code;
        this.name = name;
        this.performMerge = performMerge;
    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {
        return getService().signInOverPhone(this.phone,
                this.deviceId, this.code, this.name, performMerge);
    }

}
