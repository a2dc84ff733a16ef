/*
 * Gson target for existence checks; any flag missing from the JSON stays false.
 */
package ru.galbevo.smart.api.auth.model;

import com.google.gson.annotations.SerializedName;

public class UserExistsResponse {
    public boolean exists;

    @SerializedName("code_exists")
    public boolean codeExists;
}
