package ru.galbevo.smart.api.genericmediaelements;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.smart.api.feed.model.objects.Credits;
import ru.galbevo.smart.api.feed.model.objects.CreditsMedia;
import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.feed.model.objects.Review;
import ru.galbevo.smart.api.feed.model.objects.Trailer;
import ru.galbevo.cinema.api.genericmediaelements.model.LocationsModel;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Rate;

/**
 * Retrofit interface for per-item endpoints under /api/v1/{type}/{id}, where type is a path
 * segment, so one interface serves every kind of media element. Each method blocks until the
 * response arrives and returns a Gson-mapped model. Rating, rights and purchase calls share this
 * addressing with the read-only lookups.
 */
public interface MediaElementsService {

    @GET("/api/v1/{type}/{id}.json")
    MediaElement getInformation(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/rate.json")
    Rate getRate(@Path("id") int id, @Path("type") String type);

    /**
     * Retrofit requires FormUrlEncoded for the Field annotation, so the rating is sent as a form
     * field named rate[value] in the PUT body.
     */
    @FormUrlEncoded
    @PUT("/api/v1/{type}/{id}/rate.json")
    Rate putRate(@Path("id") int id, @Field("rate[value]") int value, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/trailers.json")
    Trailer.ListResponse getTrailers(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/locations.json")
    LocationsModel getLocations(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/reviews.json")
    Review.ListResponse getReviews(@Path("id") int id, @Path("type") String type);

    /**
     * Despite the method name, this reads the rights endpoint, and its MediaRightsModel is the
     * same type that buy returns.
     */
    @GET("/api/v1/{type}/{id}/rights.json")
    MediaRightsModel getPrice(@Path("id") int id, @Path("type") String type);

    /**
     * policyId travels in the query string of this POST, not in its body.
     */
    @POST("/api/v1/{type}/{id}/rights/buy.json")
    MediaRightsModel buy(@Path("id") int id, @Path("type") String type, @Query("policy_id") int policyId);

    @GET("/api/v1/{type}/{id}/credits.json")
    Credits getCredits(@Path("id") int id, @Path("type") String type);

    /**
     * Same URL as getCredits; the two differ only in the model that Gson maps the response into,
     * so the caller picks the shape it needs.
     */
    @GET("/api/v1/{type}/{id}/credits.json")
    CreditsMedia getCreditsMedia(@Path("id") int id, @Path("type") String type);

    /**
     * Paged like the news feed, with offset and limit sent as query parameters alongside the type
     * and id path segments.
     */
    @GET("/api/v1/{type}/{id}/promotions.json")
    Promotable.List getPromotable(@Path("id") int id,
                                  @Path("type") String type,
                                  @Query("offset") int offset,
                                  @Query("limit") int limit);

}
