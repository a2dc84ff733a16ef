/*
 * Gson model of a user existence check, with code_exists mapped to the codeExists field.
 */
package ru.galbevo.cinema.api.auth.model;

import com.google.gson.annotations.SerializedName;

public class UserExistsResponse {

    public boolean exists;

    @SerializedName("code_exists")
    public boolean codeExists;

    public UserExistsResponse() {

    }
}
