/*
 * Retrofit declarations for the authentication endpoints: guest creation, email sign-up and
 * sign-in, phone sign-in with a PIN code, existence checks and password reset. The sign-in,
 * sign-up and guest calls return an access token. The form-encoded calls send their fields in the
 * request body, while the existence checks and the reset pass their value as a query parameter.
 */
package ru.galbevo.smart.api.auth;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.galbevo.smart.api.auth.model.AuthorizationToken;
import ru.galbevo.smart.api.auth.model.UserExistsResponse;

public interface Auth {

    @FormUrlEncoded
    @POST("/api/v1/auth/guest.json")
    AuthorizationToken createGuestUser(@Field("device_id") String device_id);

    @FormUrlEncoded
    @POST("/api/v1/auth/email/sign_up.json")
    AuthorizationToken signUpOverEmail(@Field("device_id") String device_id,
                                       @Field("email") String email,
                                       @Field("name") String name,
                                       @Field("perform_merge") Boolean performMerge);

    /**
     * Same form shape as sign-up, with password in place of name.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/email/sign_in.json")
    AuthorizationToken signInOverEmail(@Field("device_id") String device_id,
                                       @Field("email") String email,
                                       @Field("password") String password,
                                       @Field("perform_merge") Boolean performMerge);

    /**
     * Both existence checks are GETs that return the same UserExistsResponse shape.
     */
    @GET("/api/v1/auth/email/existence_check.json")
    UserExistsResponse checkUserExistsByEmail(@Query("email") String email);

    @GET("/api/v1/auth/phone/existence_check.json")
    UserExistsResponse checkUserExistsByPhone(@Query("phone") String phone);

    @FormUrlEncoded
    @POST("/api/v1/auth/phone/code.json")
    Void requestPinCode(@Field("phone") String phone);

    /**
     * Unlike the other POSTs, this one is not form-encoded and sends the email as a URL query
     * parameter.
     */
    @POST("/api/v1/auth/reset_password.json")
    Void resetEmail(@Query("email") String email);

    @FormUrlEncoded
    @POST("/api/v1/auth/phone/sign_in.json")
    AuthorizationToken signInOverPhone(@Field("phone") String phone,
                                       @Field("device_id") String deviceId,
                                       @Field("code") String code,
                                       @Field("name") String name,
                                       @Field("perform_merge") Boolean performMerge);
}
