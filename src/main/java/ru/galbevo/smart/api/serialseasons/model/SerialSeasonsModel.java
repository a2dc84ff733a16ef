/*
 * Gson model for the seasons response, mapping the JSON serial_seasons array onto a list that
 * getSeasons returns.
 */
package ru.galbevo.smart.api.serialseasons.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;

public class SerialSeasonsModel {
    @SerializedName("serial_seasons")
    private ArrayList<SerialSeason> serialSeasons;

    public ArrayList<SerialSeason> getSeasons() {
        return serialSeasons;
    }
}
