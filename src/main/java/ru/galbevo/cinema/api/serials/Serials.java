/*
 * Supplies the "serials" type key that the serial request subclasses hand to their generic
 * parents.
 */
package ru.galbevo.cinema.api.serials;

public interface Serials {
    String ME_TYPE = "serials";
}
