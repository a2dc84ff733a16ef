/*
 * Gson target for a native ad: a block identifier plus free-form string parameters.
 */
package ru.galbevo.smart.api.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class NativeModel {
    @SerializedName("block_id")
    public String blockId;
    public HashMap<String, String> params;
}
