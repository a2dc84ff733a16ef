/*
 * RoboSpice request that sends name, gender, birthdate, an avatar TypedFile and a removeAvatar
 * flag to updateUserData, then returns the UserData result from the service.
 */
package ru.galbevo.cinema.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import retrofit.mime.TypedFile;

import ru.galbevo.cinema.api.my.My;
import ru.galbevo.cinema.api.my.model.UserData;

public class UpdateUserDataRequest extends RetrofitSpiceRequest<UserData,My>{
    private String name;
    private String gender;
    private String birthdate;
    /**
     * A Retrofit TypedFile pairs a file with its MIME type.
     */
    private TypedFile avatar;
    /**
     * Forwarded together with avatar as given; this class does not check whether both are set at
     * once.
     */
    private boolean removeAvatar;

    public UpdateUserDataRequest(String name,String gender,String birthdate,TypedFile avatar,boolean removeAvatar) {
        super(UserData.class, My.class);
        this.name=name;
        this.gender=gender;
        this.birthdate=birthdate;
        this.avatar=avatar;
        this.removeAvatar=removeAvatar;
    }

    @Override
    public UserData loadDataFromNetwork() throws Exception {
        return getService().updateUserData(name,gender,birthdate,avatar,removeAvatar);
    }
}
