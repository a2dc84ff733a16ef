/*
 * RoboSpice request that sends a new email and password, together with the current password, to
 * the service's changeEmailAndPassword call; the result is typed Void.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.my.My;

public class ChangeEmailAndPasswordRequest extends RetrofitSpiceRequest<Void,My>{
    private String email;
    private String currentPassword;
    private String password;
    public ChangeEmailAndPasswordRequest(String email,String currentPassword,String password){
        super(Void.class,My.class);
        this.email=email;
        this.currentPassword=currentPassword;
        this.password=password;
    }
    /**
     * RoboSpice runs this off the main thread, and any exception thrown by the service call is
     * reported as a request failure.
     */
    @Override public Void loadDataFromNetwork() throws Exception{
        return getService().changeEmailAndPassword(email,currentPassword,password);
    }
}
