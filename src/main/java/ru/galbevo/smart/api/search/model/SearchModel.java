/*
 * Wraps a flat search response; Gson reads its "items" array into the list getModelsList returns,
 * or leaves it null if the key is missing.
 */
package ru.galbevo.smart.api.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchModel {
    @SerializedName("items")
    ArrayList<ItemSearchModel> mModelsList;

    public ArrayList<ItemSearchModel> getModelsList() {
        return mModelsList;
    }
}
