/*
 * Retrofit interface that fetches one video by id, parsed as the VideoModel from the smart
 * package.
 */
package ru.galbevo.cinema.api.videos;

import retrofit.http.GET;
import retrofit.http.Path;

import ru.galbevo.smart.api.videos.model.VideoModel;

public interface Videos {
    @GET("/api/v1/videos/{video_id}.json")
    VideoModel getVideo(@Path("video_id") int video_id);
}
