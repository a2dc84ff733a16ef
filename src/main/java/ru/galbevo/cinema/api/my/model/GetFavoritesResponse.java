/*
 * Favorites status map in which the outer keys are the type strings below and each inner map takes
 * an item id to its Boolean flag, read as get(MOVIES).get(12).
 */
package ru.galbevo.cinema.api.my.model;

import java.util.HashMap;

public class GetFavoritesResponse extends HashMap<String, HashMap<Integer, Boolean>> {

    public static final String MOVIES = "movies";
    public static final String SERIALS = "serials";
    public static final String SERIAL_SEASONS = "serial_seasons";
    public static final String SERIAL_EPISODES = "serial_episodes";
    public static final String PEOPLE = "people";
}
