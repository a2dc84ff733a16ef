/*
 * Retrofit service that fetches one video by id and returns a VideoModel synchronously.
 */
package ru.galbevo.smart.api.videos;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.smart.api.videos.model.VideoModel;

/**
 * Интерфейс для Retrofit для Videos
 */

public interface Videos {

    @GET("/api/v1/videos/{video_id}.json")
    VideoModel getVideo(@Path("video_id") int id);

}
