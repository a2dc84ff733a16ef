/*
 * RoboSpice request that triggers a password reset for one email through the Auth service. The
 * Void result means callers learn only success or failure.
 */
package ru.galbevo.smart.api.auth.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.auth.Auth;

public class ResetEmailRequest extends RetrofitSpiceRequest<Void, Auth> {

    private final String email;

    public ResetEmailRequest(String email) {
        super(Void.class, Auth.class);
        this.email = email;
    }

    @Override
    public Void loadDataFromNetwork() {
        return getService().resetEmail(this.email);
    }
}
