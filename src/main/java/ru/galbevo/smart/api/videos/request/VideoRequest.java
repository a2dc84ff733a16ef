/*
 * RoboSpice request that loads one video by id through the Videos Retrofit service.
 */
package ru.galbevo.smart.api.videos.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.videos.Videos;
import ru.galbevo.smart.api.videos.model.VideoModel;

public class VideoRequest extends RetrofitSpiceRequest<VideoModel, Videos> {

    private int videoId;
    public VideoRequest(int videoId) {
        super(VideoModel.class,Videos.class);
        this.videoId = videoId;
    }

    @Override
    public VideoModel loadDataFromNetwork() throws Exception {
        // Runs the blocking Retrofit call with the id fixed at construction; RoboSpice invokes
        // this off the main thread.
        return getService().getVideo(videoId);
    }
}
