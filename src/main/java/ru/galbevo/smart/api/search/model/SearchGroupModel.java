/*
 * Holds one group of a grouped search response: a type string and the hits Gson reads from the
 * "objects" key, which getItems returns.
 */
package ru.galbevo.smart.api.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchGroupModel {
    @SerializedName("objects")
    ArrayList<ItemSearchModel> objects;
    @SerializedName("type")
    String type;

    public ArrayList<ItemSearchModel> getItems() {
        return objects;
    }

    public String getType() {
        return type;
    }
}
