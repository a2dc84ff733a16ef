/*
 * Gson target that reads the access_token field of auth responses.
 */
package ru.galbevo.smart.api.auth.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizationToken {

    @SerializedName("access_token")
    public String authorizationToken;


}
