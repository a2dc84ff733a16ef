/*
 * Gson model for the group list, mapping the "groups" JSON key onto mModelsList of ItemGroupModel
 * entries.
 */
package ru.galbevo.smart.api.groups.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupModel {

    @SerializedName("groups")
    ArrayList<ItemGroupModel> mModelsList;

    public ArrayList<ItemGroupModel> getModelsList() {
        return mModelsList;
    }

}
