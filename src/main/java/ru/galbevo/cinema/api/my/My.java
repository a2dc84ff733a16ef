/*
 * Declares the Retrofit interface for the signed-in user's account: reading and updating the
 * profile, sign-out, email and phone changes, transfer keys, authorised devices, lookups of rights
 * and favourites by id, and paged lists of favourite and owned media. Retrofit generates the
 * implementation. Each method runs synchronously and returns the parsed JSON body.
 */
package ru.galbevo.cinema.api.my;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import ru.galbevo.cinema.api.my.model.Device;
import ru.galbevo.cinema.api.my.model.FavoriteMedia;
import ru.galbevo.cinema.api.my.model.FavoritePeople;
import ru.galbevo.cinema.api.my.model.GetFavoritesResponse;
import ru.galbevo.cinema.api.my.model.MediaRightsPacketModel;
import ru.galbevo.cinema.api.my.model.OwnMedia;
import ru.galbevo.cinema.api.my.model.TransferKey;
import ru.galbevo.cinema.api.my.model.UserData;

/**
 * The signed-in user's calls of the v1 API (/api/v1/my): profile, sign-in data, devices, rights,
 * favourites and owned media. Calls returning Void only succeed or throw.
 */
public interface My {

    @GET("/api/v1/my/me.json")
    UserData getUserData();

    /**
     * Sent as a multipart POST with a header asking the server to treat it as PATCH. The avatar
     * travels as a file part, and removeAvatar is a separate flag part beside it.
     */
    @Headers("X-HTTP-Method-Override: PATCH")
    @Multipart
    @POST("/api/v1/my/me.json")
    UserData updateUserData(@Part("user[name]") String name, @Part("user[gender]") String gender,
                            @Part("user[birthdate]") String birthdate, @Part("user[avatar]") TypedFile avatar,
                            @Part("user[remove_avatar]") boolean removeAvatar);

    @DELETE("/api/v1/my/auth/sign_out.json")
    Void signOut();

    /**
     * The new email and new password go together with the current password in one form.
     */
    @FormUrlEncoded
    @PUT("/api/v1/my/auth/email.json")
    Void changeEmailAndPassword(@Field("email") String email, @Field("current_password") String currentPassword,
                                @Field("password") String password);

    /**
     * The code sent to the new phone is then passed to changePhone with it.
     */
    @FormUrlEncoded
    @POST("/api/v1/my/auth/phone/code.json")
    Void requestCodeForPhoneChange(@Field("phone") String phone);

    /**
     * The phone sent here should match the number the code was requested for.
     */
    @FormUrlEncoded
    @PUT("/api/v1/my/auth/phone.json")
    Void changePhone(@Field("phone") String phone, @Field("code") String code);

    @POST("/api/v1/my/transfer_key.json")
    TransferKey getTransferKey();

    @FormUrlEncoded
    @POST("/api/v1/my/transfer_key/consume.json")
    Void consumeTransferKey(@Field("transfer_key[token]") String transferKey);

    /**
     * Device.List is the nested type the JSON body is parsed into.
     */
    @GET("/api/v1/my/devices.json")
    Device.List getAuthorizedDevices();

    /**
     * Comma-separated ids per type; a null list is left out of the query.
     */
    @GET("/api/v1/my/rights.json")
    MediaRightsPacketModel getRightsPacket(@Query("movie_ids") String movieIds,
                                           @Query("serial_season_ids") String serialSeasonIds,
                                           @Query("serial_episode_ids") String serialEpisodeIds);

    /**
     * Uses the same comma-separated, null-omitted id lists as getRightsPacket, adding serial and
     * person ids.
     */
    @GET("/api/v1/my/favorite.json")
    GetFavoritesResponse getFavorites(@Query("movie_ids") String movieIds,
                                      @Query("serial_ids") String serialIds,
                                      @Query("serial_season_ids") String serialSeasonIds,
                                      @Query("serial_episode_ids") String serialEpisodeIds,
                                      @Query("person_ids") String personIds);

    /**
     * Paged by offset and limit. For example, offset 20 with limit 20 asks for the third page of
     * twenty.
     */
    @GET("/api/v1/my/favorites/media.json")
    FavoriteMedia getFavoriteMedia(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Paged by offset and limit, like getFavoriteMedia.
     */
    @GET("/api/v1/my/favorites/people.json")
    FavoritePeople getFavoritePeople(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Paged by offset and limit, like getFavoriteMedia.
     */
    @GET("/api/v1/my/own_media.json")
    OwnMedia getOwnMedia(@Query("offset") int offset, @Query("limit") int limit);
}
