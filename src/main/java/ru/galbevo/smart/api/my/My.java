/*
 * Retrofit interface for the /my account endpoints: profile read and update, sign-out, email,
 * password and phone changes, transfer keys, rights, favorites, owned media and devices.
 * Form-encoded methods send @Field values in the body, GETs put their arguments in the query
 * string, and updateUserData posts multipart parts. Methods typed Void expect no response body to
 * parse.
 */
package ru.galbevo.smart.api.my;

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

import ru.galbevo.smart.api.my.model.Device;
import ru.galbevo.smart.api.my.model.FavoriteMedia;
import ru.galbevo.smart.api.my.model.FavoritePeople;
import ru.galbevo.smart.api.my.model.GetFavoritesResponse;
import ru.galbevo.smart.api.my.model.MediaRightsPacketModel;
import ru.galbevo.smart.api.my.model.OwnMedia;
import ru.galbevo.smart.api.my.model.TransferKey;
import ru.galbevo.smart.api.my.model.UserData;

public interface My {

    @GET("/api/v1/my/me.json")
    UserData getUserData();

    @FormUrlEncoded
    @POST("/api/v1/my/transfer_key/consume.json")
    Void consumeTransferKey(@Field("transfer_key[token]") String transferKey);

    @DELETE("/api/v1/my/auth/sign_out.json")
    Void signOut();

    @FormUrlEncoded
    @PUT("/api/v1/my/auth/email.json")
    Void changeEmailAndPassword(@Field("email") String email, @Field("current_password") String currentPassword,
                                @Field("password") String password);

    /**
     * Takes the phone alone, while changePhone below takes the phone together with a code.
     */
    @FormUrlEncoded
    @POST("/api/v1/my/auth/phone/code.json")
    Void requestCodeForPhoneChange(@Field("phone") String phone);

    @FormUrlEncoded
    @PUT("/api/v1/my/auth/phone.json")
    Void changePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * Each kind of id is its own query value, and Retrofit drops a query parameter whose value is
     * null.
     */
    @GET("/api/v1/my/rights.json")
    //TODO check this method param count, if some params is not send make default values
    MediaRightsPacketModel getRightsPacket(@Query("movie_ids") String movieIds,
                                           @Query("serial_season_ids") String serialSeasonIds,
                                           @Query("serial_episode_ids") String serialEpisodeIds);

    @POST("/api/v1/my/transfer_key.json")
    TransferKey getTransferKey();

    /**
     * Sent as a multipart POST with an X-HTTP-Method-Override: PATCH header, so a server honoring
     * that header treats it as a PATCH of the profile. The avatar goes as a file part and
     * removeAvatar as a boolean part.
     */
    @Headers("X-HTTP-Method-Override: PATCH")
    @Multipart
    @POST("/api/v1/my/me.json")
    UserData updateUserData(@Part("user[name]") String name, @Part("user[gender]") String gender,
                            @Part("user[birthdate]") String birthday, @Part("user[avatar]") TypedFile photo, @Part("user[remove_avatar]") boolean removeAvatar);

    /**
     * The offset and limit values page the list here and in the two similar methods below; for
     * example, offset 20 with limit 10 asks for the third page of ten.
     */
    @GET("/api/v1/my/favorites/people.json")
    FavoritePeople getFavoritePeople(@Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/v1/my/favorites/media.json")
    FavoriteMedia getFavoriteMedia(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Device.List is the nested list type declared in Device.
     */
    @GET("/api/v1/my/devices.json")
    Device.List getAuthorizedDevices();

    @GET("/api/v1/my/own_media.json")
    OwnMedia getOwnMedia(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Like getRightsPacket, each kind of id is its own query parameter, and this one also covers
     * serials and people.
     */
    @GET("/api/v1/my/favorite.json")
    GetFavoritesResponse getFavorites(@Query("movie_ids") String movieIds,
                                      @Query("serial_ids") String serialIds,
                                      @Query("serial_season_ids") String serialSeasonIds,
                                      @Query("serial_episode_ids") String serialEpisodeIds,
                                      @Query("person_ids") String personIds);
}
