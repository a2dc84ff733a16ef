/*
 * RoboSpice request loading one video by id through the Videos Retrofit interface; the result is
 * the smart package's VideoModel, not this package's Video.
 */
package ru.galbevo.cinema.api.videos.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.videos.Videos;
import ru.galbevo.smart.api.videos.model.VideoModel;

public class VideoRequest extends RetrofitSpiceRequest<VideoModel, Videos> {
    private int videoId;

    public VideoRequest(int video_id) {
        super(VideoModel.class, Videos.class);
        this.videoId = video_id;
    }

    @Override
    public VideoModel loadDataFromNetwork() throws Exception {
        return getService().getVideo(videoId);
    }
}
