/*
 * Ad block shown in a web view, described only by its URL.
 */
package ru.galbevo.cinema.api.ads.model;

public class WebViewModel {

    public String url;
}
