/*
 * Holds the parsed episode list of one season, read by Gson from the "serial_episodes" key;
 * getEpisodes returns null if that key is absent.
 */
package ru.galbevo.smart.api.serialepisodes.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;

public class SeasonEpisodesModel {
    @SerializedName("serial_episodes")
    private ArrayList<SerialEpisode> episodes;

    public ArrayList<SerialEpisode> getEpisodes() {
        return episodes;
    }
}
