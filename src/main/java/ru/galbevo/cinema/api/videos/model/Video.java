/*
 * Gson model of a playable video: its id, ad settings, a content id, a position, a warning-banner
 * flag and its streams, each with a plain getter and setter.
 */
package ru.galbevo.cinema.api.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.api.genericmediaelements.model.AdsVast;
import ru.galbevo.cinema.api.genericmediaelements.model.Stream;

public class Video {

    @SerializedName("ads")
    @Expose
    private int ads;

    @SerializedName("ads_url")
    @Expose
    private String adsUrl;

    @SerializedName("ads_vast")
    private AdsVast adsVast;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("irdeto_content_id")
    @Expose
    private String irdetoContentId;
    @SerializedName("position")
    @Expose
    private long position;
    @SerializedName("show_warning_banner")
    @Expose
    private boolean showWarningBanner;
    /**
     * Starts as an empty list, so getStreams is non-null when the JSON omits streams; an explicit
     * JSON null or setStreams(null) still yields null.
     */
    @SerializedName("streams")
    @Expose
    private List<Stream> streams = new ArrayList<Stream>();

    public int getAds() {
        return ads;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public AdsVast getAdsVast() {
        return adsVast;
    }

    public int getId() {
        return id;
    }

    public String getIrdetoContentId() {
        return irdetoContentId;
    }

    public long getPosition() {
        return position;
    }

    /**
     * Returns the live list, so changes made by the caller alter this Video.
     */
    public List<Stream> getStreams() {
        return streams;
    }

    public boolean isShowWarningBanner() {
        return showWarningBanner;
    }

    public void setAds(int ads) {
        this.ads = ads;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setAdsVast(AdsVast adsVast) {
        this.adsVast = adsVast;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIrdetoContentId(String irdetoContentId) {
        this.irdetoContentId = irdetoContentId;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setShowWarningBanner(boolean showWarningBanner) {
        this.showWarningBanner = showWarningBanner;
    }

    /**
     * Stores the given reference as it is, replacing the default empty list.
     */
    public void setStreams(List<Stream> streams) {
        this.streams = streams;
    }
}
