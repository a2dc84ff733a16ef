/*
 * Retrofit interface for the favorite flag of one item, addressed by content type and id. Adding,
 * removing and querying use the same path and differ only by HTTP method.
 */
package ru.galbevo.cinema.api.genericfavorite;

import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import ru.galbevo.cinema.api.genericfavorite.model.Favorite;

public interface FavoriteService {
    @POST("/api/v1/{type}/{id}/favorite.json")
    Favorite addFavorite(@Path("id") int id, @Path("type") String type);

    @DELETE("/api/v1/{type}/{id}/favorite.json")
    Favorite removeFavorite(@Path("id") int id, @Path("type") String type);

    @GET("/api/v1/{type}/{id}/favorite.json")
    Favorite isFavorite(@Path("id") int id, @Path("type") String type);
}
