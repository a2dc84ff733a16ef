/*
 * Named location that may nest further locations of the same type, forming a tree.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationsModel implements java.io.Serializable {
    public String name;
    @SerializedName("locations")
    public ArrayList<LocationsModel> locations;
}
