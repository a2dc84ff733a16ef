package ru.galbevo.smart.api.genericfavorite.model;

/**
 * Gson-mapped response stating whether the item is a favourite.
 */
public class Favorite {
    public boolean favorite;
}
