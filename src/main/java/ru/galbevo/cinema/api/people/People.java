/*
 * Retrofit interface for person endpoints: profile, collaborations, playable works, paged
 * promotions, personal connections, works, pictures and awards. Every call is keyed by the person
 * id in the URL path. The classes in the request package wrap these calls one endpoint at a time,
 * and the favorite requests use TYPE.
 */
package ru.galbevo.cinema.api.people;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import ru.galbevo.cinema.api.feed.model.objects.Award;
import ru.galbevo.cinema.api.feed.model.objects.PersonalConnection;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.cinema.api.feed.model.objects.Promotable;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.people.model.CollaborationsModel;
import ru.galbevo.cinema.api.people.model.Data;
import ru.galbevo.cinema.api.people.model.ListPlayableMedia;

public interface People {

    /**
     * Type key that the people Add, Is and Remove favorite requests pass to their generic parents.
     */
    String TYPE = "people";

    @GET("/api/v1/people/{id}.json")
    public Data getInformation(@Path("id") int id);

    @GET("/api/v1/people/{person_id}/collaborations.json")
    public CollaborationsModel getCollaborations(@Path("person_id") int id);

    @GET("/api/v1/people/{person_id}/playable_works.json")
    public ListPlayableMedia getPlayAbleWorks(@Path("person_id") int id);
  
    /**
     * The only paged call here: offset and limit go out as query parameters of the same names.
     */
    @GET("/api/v1/people/{id}/promotions.json")
    public Promotable.List getPromotable(@Path("id") int id, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/api/v1/people/{id}/personal_connections.json")
    public PersonalConnection.List getPersonalConnections(@Path("id") int id);

    @GET("/api/v1/people/{id}/works.json")
    public MediaElement.WorksResponse getWorks(@Path("id") int id);

    @GET("/api/v1/people/{id}/pictures.json")
    public Picture.ListResponse getPictures(@Path("id") int id);

    @GET("/api/v1/people/{id}/awards.json")
    public Award.ListResponse getAwards(@Path("id") int id);
}
