/*
 * RoboSpice request that sends profile edits to My.updateUserData and returns the resulting
 * UserData. Name, gender and birthdate travel as plain strings, the avatar as a TypedFile upload,
 * and removeAvatar as a flag. All five values are captured at construction.
 */
package ru.galbevo.smart.api.my.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import retrofit.mime.TypedFile;

import ru.galbevo.smart.api.my.My;
import ru.galbevo.smart.api.my.model.UserData;

public class UpdateUserDataRequest extends RetrofitSpiceRequest<UserData, My> {

    /*fields*/

    private String name;
    private String gender;
    private String birthdate;
    private TypedFile avatar;
    private boolean removeAvatar;

    /*boilerplate*/

    public UpdateUserDataRequest(String name, String gender, String birthdate, TypedFile avatar, boolean removeAvatar) {

        super(UserData.class, My.class);

        this.name = name;
        this.gender = gender;
        this.birthdate = birthdate;
        this.avatar = avatar;
        this.removeAvatar = removeAvatar;
    }

    /*override*/

    @Override
    public UserData loadDataFromNetwork() throws Exception {

        // Arguments go in the order name, gender, birthdate, avatar, removeAvatar. This order
        // differs from the field order in UserUpdateData, so callers mapping from it must reorder.
        return getService().updateUserData(name, gender, birthdate, avatar, removeAvatar);
    }
}
