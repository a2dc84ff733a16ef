/*
 * Realm-persisted playback state for one piece of content, identified by a string content id, with
 * a position and the selected video, audio and subtitle tracks. Unlike SerialState, the tracks
 * here are stored as ints rather than strings.
 */
package ru.galbevo.cinema.player.content;

import io.realm.RealmObject;

public class StreamState extends RealmObject {
    private String contentId;
    private long position;
    private int videoTrack;
    private int audioTrack;
    private int subtitleTrack;

    public int getAudioTrack() {
        return audioTrack;
    }

    public String getContentId() {
        return contentId;
    }

    public long getPosition() {
        return position;
    }

    public int getSubtitleTrack() {
        return subtitleTrack;
    }

    public int getVideoTrack() {
        return videoTrack;
    }

    public void setAudioTrack(int audioTrack) {
        this.audioTrack = audioTrack;
    }

    /**
     * The parameter is named mediaId, but its value is stored in contentId.
     */
    public void setContentId(String mediaId) {
        this.contentId = mediaId;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSubtitleTrack(int subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public void setVideoTrack(int videoTrack) {
        this.videoTrack = videoTrack;
    }
}
