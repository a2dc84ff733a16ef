/*
 * Gson-mapped native ad block: its block id plus free-form string parameters.
 */
package ru.galbevo.cinema.api.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class NativeModel {

    @SerializedName("block_id")
    public String blockId;

    public HashMap<String, String> params;

}
