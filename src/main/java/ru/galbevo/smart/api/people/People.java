/*
 * Declares the Retrofit GET endpoints for a person. Each takes the person's numeric id as a path
 * segment and returns a model that is mapped from JSON. The request classes in the sibling request
 * package each wrap one of these calls and supply its id.
 */
package ru.galbevo.smart.api.people;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.smart.api.feed.model.objects.Award;
import ru.galbevo.smart.api.feed.model.objects.PersonalConnection;
import ru.galbevo.smart.api.feed.model.objects.Promotable;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.people.model.CollaborationsModel;
import ru.galbevo.smart.api.people.model.Data;
import ru.galbevo.smart.api.people.model.ListPlayableMedia;

public interface People {
    /**
     * Type name that the people favorite requests pass to the generic favorite request classes.
     */
    public static final String TYPE = "people";

    @GET("/api/v1/people/{id}.json")
    Data getInformation(@Path("id") int id);

    /**
     * Only the promotions endpoint is paged, with offset and limit sent as query parameters.
     */
    @GET("/api/v1/people/{id}/promotions.json")
    Promotable.List getPromotable(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/v1/people/{id}/works.json")
    MediaElement.WorksResponse getWorks(@Path("id") int id);

    @GET("/api/v1/people/{id}/personal_connections.json")
    PersonalConnection.List getPersonalConnections(@Path("id") int id);

    @GET("/api/v1/people/{id}/awards.json")
    Award.ListResponse getAwards(@Path("id") int id);

    @GET("/api/v1/people/{person_id}/collaborations.json")
    CollaborationsModel getCollaborations(@Path("person_id") int id);

    @GET("/api/v1/people/{person_id}/playable_works.json")
    ListPlayableMedia getPlayAbleWorks(@Path("person_id") int id);
}
