package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;
import ru.galbevo.cinema.api.auth.User;
import ru.galbevo.cinema.api.auth.model.AuthorizationToken;

/**
 * A request that creates guest user and returns
 * authorisation token. <br/>
 *
 */
public class CreateGuestUserRequest extends RetrofitSpiceRequest<AuthorizationToken, Auth> {


    /** A string that uniquely identifies device */
    private final String deviceId;

    /**
     * Creates new request that creates a guest user for deviceId
     * and clears the current user's token
     * @param deviceId
     */
    public CreateGuestUserRequest(String deviceId) {
        super(AuthorizationToken.class, Auth.class);
        this.deviceId = deviceId;
        // The current user's token is cleared when the request is built, not when it runs. It is
        // gone even if the request is never executed or fails.
        User.getCurrent().token = null;

    }

    @Override
    public AuthorizationToken loadDataFromNetwork() {
        return getService().createGuestUser(this.deviceId);
    }
}
