/*
 * Retrofit endpoints for account access: phone sign-in with a code whose delivery requestPinCode
 * asks for, email sign-in and sign-up, and guest creation, each returning an AuthorizationToken.
 * The phone and email sign-in and sign-up calls also send a device id and a perform_merge flag.
 * Existence checks by phone or email are GETs with the value as a query parameter. The
 * form-encoded methods send their arguments as form fields.
 */
package ru.galbevo.cinema.api.auth;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

import ru.galbevo.cinema.api.auth.model.AuthorizationToken;
import ru.galbevo.cinema.api.auth.model.UserExistsResponse;

public interface Auth {

    @FormUrlEncoded
    @POST("/api/v1/auth/phone/sign_in.json")
    AuthorizationToken signInOverPhone(@Field("phone") String phone, @Field("device_id") String deviceId,
                                       @Field("code") String pinCode, @Field("name") String name,
                                       @Field("perform_merge") Boolean isPerformMerge);

    @FormUrlEncoded
    @POST("/api/v1/auth/email/sign_in.json")
    AuthorizationToken signInOverEmail(@Field("device_id") String deviceId, @Field("email") String email,
                                       @Field("password") String password, @Field("perform_merge") Boolean isPerformMerge);

    @FormUrlEncoded
    @POST("/api/v1/auth/email/sign_up.json")
    AuthorizationToken signUpOverEmail(@Field("device_id") String deviceId, @Field("email") String email,
                                       @Field("name") String name, @Field("perform_merge") Boolean isPerformMerge);

    @FormUrlEncoded
    @POST("/api/v1/auth/guest.json")
    AuthorizationToken createGuestUser(@Field("device_id") String deviceId);

    @GET("/api/v1/auth/phone/existence_check.json")
    UserExistsResponse checkUserExistsByPhone(@Query("phone") String phone);

    @GET("/api/v1/auth/email/existence_check.json")
    UserExistsResponse checkUserExistsByEmail(@Query("email") String email);

    /**
     * Unlike the other POSTs, the email goes as a URL query parameter, not a form field.
     */
    @POST("/api/v1/auth/reset_password.json")
    Void resetEmail(@Query("email") String email);

    /**
     * No body comes back; only success or failure of the call matters.
     */
    @FormUrlEncoded
    @POST("/api/v1/auth/phone/code.json")
    Void requestPinCode(@Field("phone") String phone);

}
