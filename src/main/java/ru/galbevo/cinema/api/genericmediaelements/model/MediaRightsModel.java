/*
 * Holds either video or bundle rights from the rights reply.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

public class MediaRightsModel {
    @SerializedName("video_rights")
    MediaRights videoRights;
    @SerializedName("bundle_rights")
    MediaRights bundleRights;

    public MediaRights getMediaRights() {
        // Video rights win when both are set; the result is null if neither is.
        if (videoRights == null) {
            return bundleRights;
        } else
            return videoRights;
    }
}
