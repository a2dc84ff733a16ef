package ru.galbevo.smart.api.genericfavorite;

import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import ru.galbevo.smart.api.genericfavorite.model.Favorite;

/**
 * Retrofit interface for the favourite flag of any item, addressed by a type path segment and a
 * numeric id. One URL is read with GET, set with POST and cleared with DELETE.
 */
public interface FavoriteService {

    @GET("/api/v1/{type}/{id}/favorite.json")
    Favorite isFavorite(@Path("id") int id, @Path("type") String type);

    @POST("/api/v1/{type}/{id}/favorite.json")
    Favorite addFavorite(@Path("id") int id, @Path("type") String type);

    @DELETE("/api/v1/{type}/{id}/favorite.json")
    Favorite removeFavorite(@Path("id") int id, @Path("type") String type);

}
