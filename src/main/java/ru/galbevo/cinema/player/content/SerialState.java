/*
 * Realm-persisted playback state for a whole serial: the last season and episode, a position, the
 * chosen audio, video and subtitle tracks as strings, and a list of per-episode states. All
 * members are plain accessors with no checks, so nothing here keeps lastSeason and lastEpisode in
 * step with the entries in episodeStates.
 */
package ru.galbevo.cinema.player.content;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SerialState extends RealmObject {

    private String audioTrack;
    /**
     * Replaced as a whole by its setter rather than merged, so callers that add one episode must
     * add it to the existing list.
     */
    private RealmList<SerialEpisodeState> episodeStates;
    private int lastEpisode;
    private int lastSeason;
    private long position;
    /**
     * Stored as a long, while SerialEpisodeState keeps its serialId as an int, so comparing the
     * two widens the int value.
     */
    private long serialId;
    private String subtitleTrack;
    private String videoTrack;

    public String getAudioTrack() {
        return audioTrack;
    }

    public RealmList<SerialEpisodeState> getEpisodeStates() {
        return episodeStates;
    }

    public int getLastEpisode() {
        return lastEpisode;
    }

    public int getLastSeason() {
        return lastSeason;
    }

    public long getPosition() {
        return position;
    }

    public long getSerialId() {
        return serialId;
    }

    public String getSubtitleTrack() {
        return subtitleTrack;
    }

    public String getVideoTrack() {
        return videoTrack;
    }

    public void setAudioTrack(String audioTrack) {
        this.audioTrack = audioTrack;
    }

    public void setEpisodeStates(RealmList<SerialEpisodeState> episodeStates) {
        this.episodeStates = episodeStates;
    }

    public void setLastEpisode(int lastEpisode) {
        this.lastEpisode = lastEpisode;
    }

    public void setLastSeason(int lastSeason) {
        this.lastSeason = lastSeason;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setSerialId(long serialId) {
        this.serialId = serialId;
    }

    public void setSubtitleTrack(String subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public void setVideoTrack(String videoTrack) {
        this.videoTrack = videoTrack;
    }
}
