/*
 * Server reply carrying whether the item is currently marked favorite.
 */
package ru.galbevo.cinema.api.genericfavorite.model;

public class Favorite {
    public boolean favorite;
}
