package ru.galbevo.cinema.api.genericmediaelements.model;

import java.io.Serializable;

/**
 * One playable rendition of a video: its URL, container format ("dash", "hls", ...) and DRM
 * scheme, if any.
 */
public class Stream implements Serializable {

    public int id;
    public String url;
    public String format;
    public String drm;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }

    public String getDrm() {
        return drm;
    }
}
