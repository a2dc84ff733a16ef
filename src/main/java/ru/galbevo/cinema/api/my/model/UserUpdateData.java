/*
 * Holds profile edits, with gender and birthdate as plain strings and the avatar as a Retrofit
 * file.
 */
package ru.galbevo.cinema.api.my.model;

import retrofit.mime.TypedFile;

public class UserUpdateData {
    public String name;
    public String gender;
    public String birthdate;
    public TypedFile avatar;
    public boolean removeAvatar;
}
