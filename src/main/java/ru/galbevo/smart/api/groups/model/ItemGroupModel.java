package ru.galbevo.smart.api.groups.model;

import com.google.gson.annotations.SerializedName;

/**
 * One collection in the groups list, shown by its name.
 */
public class ItemGroupModel {

    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
