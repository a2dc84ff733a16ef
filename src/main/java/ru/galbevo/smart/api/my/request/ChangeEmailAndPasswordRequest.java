/*
 * RoboSpice request that keeps the new email, the current password and the new password, then
 * passes all three in that order to My.changeEmailAndPassword when executed. The result type is
 * Void, so no response body is returned to callers.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.my.My;

public class ChangeEmailAndPasswordRequest extends RetrofitSpiceRequest<Void, My> {

    /*fields*/

    private String email;
    private String currentPassword;
    private String password;

    /*boilerplate*/

    public ChangeEmailAndPasswordRequest(String email, String currentPassword, String password) {

        // Void.class declares that the request produces no result object.
        super(Void.class, My.class);

        this.email = email;
        this.currentPassword = currentPassword;
        this.password = password;
    }

    /*override*/

    @Override
    public Void loadDataFromNetwork() throws Exception {

        return getService().changeEmailAndPassword(email, currentPassword, password);
    }
}
