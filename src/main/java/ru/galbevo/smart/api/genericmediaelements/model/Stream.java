package ru.galbevo.smart.api.genericmediaelements.model;

import java.io.Serializable;

/**
 * One way to fetch a video: its url, format ("dash", "hls", ...) and DRM scheme.
 */
public class Stream implements Serializable {

    public int id;
    public String url;
    public String format;
    public String drm;

    public String getUrl() {
        return url;
    }

    public String getFormat() {
        return format;
    }
}
