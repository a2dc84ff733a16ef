/*
 * Plain holder of the editable profile fields. Its fields mirror the arguments of
 * UpdateUserDataRequest, including an avatar upload and a flag to remove the avatar.
 */
package ru.galbevo.smart.api.my.model;

import retrofit.mime.TypedFile;

public class UserUpdateData {

    /*fields*/

    public String name;
    public String birthdate;
    public String gender;
    public TypedFile avatar;
    public boolean removeAvatar;
}
