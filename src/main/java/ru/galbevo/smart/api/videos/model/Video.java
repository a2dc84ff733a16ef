/*
 * Gson model of a playable video. It holds ad fields (an int, a URL and a VAST object), an id, a
 * warning-banner flag, a content id, a list of streams and a position. Every field has a plain
 * getter and setter, so callers can also change a parsed instance.
 */
package ru.galbevo.smart.api.videos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.cinema.api.genericmediaelements.model.AdsVast;
import ru.galbevo.cinema.api.genericmediaelements.model.Stream;

public class Video {
    @Expose
    @SerializedName("ads")
    private int ads;
    @Expose
    @SerializedName("ads_url")
    private String adsUrl;
    @SerializedName("ads_vast")
    private AdsVast adsVast;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("show_warning_banner")
    private boolean showWarningBanner;
    @Expose
    @SerializedName("irdeto_content_id")
    private String irdetoContentId;
    /**
     * Starts as an empty list and stays so when the JSON has no streams key, because Gson uses the
     * implicit no-arg constructor.
     */
    @Expose
    @SerializedName("streams")
    private List<Stream> streams = new ArrayList<Stream>();
    /**
     * Stored as a long, so JSON numbers beyond int range still fit.
     */
    @Expose
    @SerializedName("position")
    private long position;

    /**
     * @return The adsVast
     */
    public AdsVast getAdsVast() {
        return adsVast;
    }

    /**
     * @param adsUrl The ads_vast
     */
    public void setAdsVast(AdsVast adsUrl) {
        this.adsVast = adsUrl;
    }
    /**
     * @return The ads
     */
    public int getAds() {
        return ads;
    }

    /**
     *
     * @param ads
     * The ads
     */
    public void setAds(int ads) {
        this.ads = ads;
    }

    /**
     *
     * @return
     * The adsUrl
     */
    public String getAdsUrl() {
        return adsUrl;
    }

    /**
     *
     * @param adsUrl
     * The ads_url
     */
    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    /**
     *
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The showWarningBanner
     */
    public boolean isShowWarningBanner() {
        return showWarningBanner;
    }

    /**
     *
     * @param showWarningBanner
     * The show_warning_banner
     */
    public void setShowWarningBanner(boolean showWarningBanner) {
        this.showWarningBanner = showWarningBanner;
    }

    /**
     *
     * @return
     * The irdetoContentId
     */
    public String getIrdetoContentId() {
        return irdetoContentId;
    }

    /**
     *
     * @param irdetoContentId
     * The irdeto_content_id
     */
    public void setIrdetoContentId(String irdetoContentId) {
        this.irdetoContentId = irdetoContentId;
    }

    /**
     *
     * @return
     * The streams
     */
    public List<Stream> getStreams() {
        return streams;
    }

    /**
     *
     * @param streams
     * The streams
     */
    public void setStreams(List<Stream> streams) {
        // Stores the given list reference itself, so a null argument replaces the empty default
        // with null.
        this.streams = streams;
    }

    /**
     *
     * @return
     * The position
     */
    public long getPosition() {
        return position;
    }

    /**
     *
     * @param position
     * The position
     */
    public void setPosition(long position) {
        this.position = position;
    }
}
