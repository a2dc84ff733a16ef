package ru.galbevo.smart.api.videos.model;

import com.google.gson.annotations.SerializedName;

/**
 * The videos endpoint's answer: the video under its "video" key.
 */
public class VideoModel {

    @SerializedName("video")
    public Video video;
}
