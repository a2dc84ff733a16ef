/*
 * Gson target for a web-view ad, carrying only the URL to load.
 */
package ru.galbevo.smart.api.ads.model;

public class WebViewModel {

    public String url;
}
