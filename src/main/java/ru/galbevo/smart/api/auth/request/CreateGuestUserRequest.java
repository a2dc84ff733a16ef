/*
 * RoboSpice request that obtains a guest access token for a device id through the Auth service.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;
import ru.galbevo.smart.api.auth.User;
import ru.galbevo.smart.api.auth.model.AuthorizationToken;

public class CreateGuestUserRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {

    private final String deviceId;

    public CreateGuestUserRequest(String deviceId) {
        super(AuthorizationToken.class, Auth.class);
        this.deviceId = deviceId;
        // The current user's token is cleared when this request object is built, before it is ever
        // executed.
        User.Companion.getCurrent().setToken(null);
    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {
        return getService().createGuestUser(deviceId);
    }
}
