/*
 * Gson-mapped ad configuration holding a native block and a web-view block.
 */
package ru.galbevo.cinema.api.ads.model;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @SerializedName("native")
    public NativeModel nativ;

    @SerializedName("web_view")
    public WebViewModel webView;

}
