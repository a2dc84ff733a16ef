/*
 * Gson target for one season's episode list.
 */
package ru.galbevo.cinema.api.serialepisodes.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;

/**
 * Model of serial episodes
 */
public class SeasonEpisodesModel {
    /**
     * Read from the serial_episodes key; it is null if the response lacks that key.
     */
    @SerializedName("serial_episodes")
    private ArrayList<SerialEpisode> episodes;

    public ArrayList<SerialEpisode> getEpisodes() {
        return episodes;
    }

}
