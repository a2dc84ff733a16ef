/*
 * Holds the media type string that movie requests pass to the generic request classes.
 */
package ru.galbevo.smart.api.movies;

public interface Movies {

    final String ME_TYPE = "movies";

}
