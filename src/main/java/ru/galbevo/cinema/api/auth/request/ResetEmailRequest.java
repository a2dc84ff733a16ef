/*
 * Spice request that asks the Auth service to reset the given email address. Its Void result type
 * means success carries no data to listeners.
 */
package ru.galbevo.cinema.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.auth.Auth;

/**
 * {@link SpiceRequest} that requests a reset for specified email
 *
 */
public class ResetEmailRequest extends RetrofitSpiceRequest<Void, Auth> {


    private final String email;

    public ResetEmailRequest(String email) {
        super(Void.class, Auth.class);
        this.email = email;
    }

    @Override
    public Void loadDataFromNetwork() {
        // The email is passed through exactly as the constructor received it. Whatever the service
        // call returns, typically null for Void, becomes the request result.
        return getService().resetEmail(this.email);
    }

}
