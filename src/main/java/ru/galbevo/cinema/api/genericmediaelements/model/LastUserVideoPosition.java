/*
 * Gson model of where the user last stopped in a video: the playback position and the season and
 * episode it belongs to. Numeric keys that are absent stay 0.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastUserVideoPosition implements Serializable {

    public int id;
    @SerializedName("video_id")
    public int videoId;
    public int position;

    @SerializedName("season_title")
    public String seasonTitle;
    @SerializedName("season_number")
    public int seasonNumber;

    @SerializedName("episode_title")
    public String episodeTitle;
    @SerializedName("episode_number")
    public int episodeNumber;

    @SerializedName("season_id")
    public int seasonId;
}
