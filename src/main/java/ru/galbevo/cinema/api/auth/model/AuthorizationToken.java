/*
 * Gson model that holds the access token read from the access_token key.
 */
package ru.galbevo.cinema.api.auth.model;

import com.google.gson.annotations.SerializedName;

public class AuthorizationToken {

    @SerializedName("access_token")
    public String authorizationToken;

    public AuthorizationToken() {

    }


}
