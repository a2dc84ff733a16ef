/*
 * Gson target for the seasons response: the serial_seasons JSON array becomes the list that
 * getSeasons returns.
 */
package ru.galbevo.cinema.api.serialseasons.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;

public class SerialSeasonsModel {
    @SerializedName("serial_seasons")
    private ArrayList<SerialSeason> serialSeasons;

    /**
     * Returns null, not an empty list, when the response has no serial_seasons key, since nothing
     * initialises the field.
     */
    public ArrayList<SerialSeason> getSeasons() {
        return serialSeasons;
    }
}
