/*
 * Gson model of ad settings grouped by platform. The Android and IOS keys each hold a list of
 * entries with a time, a URL and parameter maps, and both lists use the same entry type.
 */
package ru.galbevo.cinema.api.genericmediaelements.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class AdsVast implements Serializable {
    @SerializedName("Android")
    public ArrayList<VastAndroid> vastAndroid;
    @SerializedName("IOS")
    public ArrayList<VastAndroid> vastIOS;

    public static class VastAndroid implements Serializable {
        public String time;
        public String url;
        @SerializedName("parameters")
        public HashMap<String, String> parametersHashMap;
        @SerializedName("platform_parameter_keys")
        public ArrayList<String> platformParameterKeys;
    }

    /**
     * Maps the hyphenated JSON keys target-ref, imp-id and page-ref to Java fields.
     */
    public static class Parameters implements Serializable {
        @SerializedName("target-ref")
        public String targetRef;
        @SerializedName("imp-id")
        public String impId;
        @SerializedName("page-ref")
        public String pageRef;
        public String charset;
    }
}
