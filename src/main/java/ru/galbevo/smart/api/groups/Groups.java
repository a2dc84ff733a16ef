/*
 * Retrofit interface for groups, where one GET lists all groups and another fetches the media
 * items of a group by id.
 */
package ru.galbevo.smart.api.groups;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.smart.api.groups.model.GroupMediaItemModel;
import ru.galbevo.smart.api.groups.model.GroupModel;

public interface Groups {

    @GET("/api/v1/groups.json")
    GroupModel groupSearch();

    @GET("/api/v1/groups/{id}/items.json")
    GroupMediaItemModel findGroup(@Path("id") int id);
}
