/*
 * Response of GetFavoritesRequest. It maps a category key, such as the constants below, to a map
 * from element id to a Boolean flag for that id.
 */
package ru.galbevo.smart.api.my.model;

import java.util.HashMap;

public class GetFavoritesResponse extends HashMap<String, HashMap<Integer, Boolean>> {

    /*named constants*/

    public static final String MOVIES = "movies";
    public static final String SERIALS = "serials";
    public static final String SERIAL_SEASONS = "serial_seasons";
    public static final String SERIAL_EPISODES = "serial_episodes";
    public static final String PEOPLE = "people";
}
