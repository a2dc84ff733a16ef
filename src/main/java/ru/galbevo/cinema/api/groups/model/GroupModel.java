/*
 * Gson target for the group list read from the groups key. The list stays null when that key is
 * absent.
 */
package ru.galbevo.cinema.api.groups.model;

import ru.galbevo.smart.api.groups.model.ItemGroupModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupModel {

    @SerializedName("groups")
    ArrayList<ItemGroupModel> mModelsList;

    public ArrayList<ItemGroupModel> getModelsList() {
        return mModelsList;
    }
}
