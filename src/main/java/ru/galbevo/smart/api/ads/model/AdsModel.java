/*
 * Gson maps the JSON keys web_view and native onto these two ad descriptions.
 */
package ru.galbevo.smart.api.ads.model;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @SerializedName("web_view")
    public WebViewModel webView;

    @SerializedName("native")
    public NativeModel nativ;

}
