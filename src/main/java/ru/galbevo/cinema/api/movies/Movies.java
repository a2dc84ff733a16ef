/*
 * Holds the type string that the movie requests pass to the shared request classes.
 */
package ru.galbevo.cinema.api.movies;

public interface Movies {
    final String ME_TYPE = "movies";
}
