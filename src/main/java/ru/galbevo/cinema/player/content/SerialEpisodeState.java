/*
 * Realm-persisted playback progress for one episode of a serial, made up of the serial, season and
 * episode numbers plus a time position. Its members are plain getter and setter pairs with no
 * checks, and SerialState keeps a list of these records.
 */
package ru.galbevo.cinema.player.content;

import io.realm.RealmObject;

public class SerialEpisodeState extends RealmObject {

    private int episodeId;
    private int season;
    private int serialId;
    private long timePosition;

    public int getEpisodeId() {
        return episodeId;
    }

    public int getSeason() {
        return season;
    }

    public int getSerialId() {
        return serialId;
    }

    public long getTimePosition() {
        return timePosition;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setTimePosition(long timePosition) {
        this.timePosition = timePosition;
    }
}
