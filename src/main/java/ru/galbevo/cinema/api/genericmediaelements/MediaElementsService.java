/*
 * Retrofit interface for reading and changing one media item, addressed by a content type path
 * segment and a numeric id. Each method maps to a JSON resource under that item's path, and its
 * return type decides which model class the reply is parsed into.
 */
package ru.galbevo.cinema.api.genericmediaelements;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.cinema.api.feed.model.objects.Credits;
import ru.galbevo.cinema.api.feed.model.objects.CreditsMedia;
import ru.galbevo.cinema.api.feed.model.objects.Fact;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.feed.model.objects.Review;
import ru.galbevo.cinema.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

public interface MediaElementsService {

    /**
     * Pages through promotions with offset and limit, both sent as query parameters; for example,
     * offset 20 with limit 10 asks for ten entries after the first twenty.
     */
    @GET("/api/v1/{type}/{id}/promotions.json")
    Promotable.List getPromotable(@Path("id") int id, @Path("type") String type, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/v1/{type}/{id}/facts.json")
    Fact.ListResponse getFacts(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/pictures.json")
    Picture.ListResponse getPictures(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}.json")
    MediaElement getInformation(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/trailers.json")
    Trailer.ListResponse getTrailers(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/rate.json")
    Rate getRate(@Path("id") int id, @Path("type") String type);

    /**
     * Sends the rating as a form field named rate[value], so the body is url-encoded rather than
     * JSON.
     */
    @FormUrlEncoded
    @PUT("/api/v1/{type}/{id}/rate.json")
    Rate putRate(@Path("id") int id, @Field("rate[value]") int rate, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/reviews.json")
    Review.ListResponse getReviews(@Path("id") int id, @Path("type") String type);


    @GET("/api/v1/{type}/{id}/credits.json")
    Credits getCredits(@Path("id") int id, @Path("type") String type);

    /**
     * Same endpoint as getCredits, parsed into CreditsMedia instead of Credits.
     */
    @GET("/api/v1/{type}/{id}/credits.json")
    CreditsMedia getCreditsMedia(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/locations.json")
    LocationsModel getLocations(@Path("id") int id, @Path("type") String type);

    /**
     * Reads the purchase rights for the item; MediaRightsModel picks video or bundle rights from
     * the reply.
     */
    @GET("/api/v1/{type}/{id}/rights.json")
    MediaRightsModel getPrice(@Path("id") int id, @Path("type") String type);

    /**
     * Buys the item under the chosen policy, sent as the policy_id query parameter, and returns
     * the resulting rights.
     */
    @POST("/api/v1/{type}/{id}/rights/buy.json")
    MediaRightsModel buy(@Path("id") int id, @Path("type") String type, @Query("policy_id") int policy_id);


}
